package co.jalrovex.tokyo.catalog

import android.widget.TextView
import co.jalrovex.backend.cartState
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.catalog.CatalogTestViews.allViews
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickId
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickText
import co.jalrovex.tokyo.catalog.CatalogTestViews.waitForId
import org.junit.Test

class TokinderTest : AppTest() {

    /** J18: the add button puts the top card in the cart; skipping through the page loads more cards. */
    @Test
    fun tokinderAddsTheTopCardAndLoadsMore() {
        launch()
        clickText("Токиндер")
        waitForId<TextView>(R.id.tvName)

        clickId(R.id.btnAdd)
        try {
            waitUntil { CatalogTestViews.settle(); backend.cartState.carts.values.sumOf { it.lines.size } == 1 }
        } catch (e: IllegalStateException) {
            throw AssertionError("served: ${backend.served}", e)
        }

        repeat(5) { clickId(R.id.btnCancel) }
        waitUntil { backend.served.count { it == "GET api/product/tokinder_list" } >= 2 }
        waitUntil { allViews().any { it.id == R.id.tvName && it.isShown } }
    }
}
