/*
 * Checks the swipe-card screen opened from the "Токиндер" entry. It tests where the top card's
 * texts sit relative to its buttons, that adding puts the card in the backend's cart, and that
 * skipping cards loads more. Views are found by id across all windows, and waits poll both the UI
 * and the fake backend.
 */
package co.jalrovex.tokyo.catalog

import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Test

class TokinderTest : AppTest() {

    /** The buttons sit below the top card's texts; add puts it in the cart; skipping through the page loads more. */
    @Test
    fun tokinderAddsTheTopCardAndLoadsMore() {
        launch()
        clickText("Токиндер")
        waitUntil { waitForId<TextView>(R.id.tvName).text.isNotEmpty() }
        CatalogTestViews.settle()
        // The card is the name view's parent, so the description and price are looked up inside
        // the same card.
        val card = waitForId<TextView>(R.id.tvName).parent as View
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        val buttonsTop = top(waitForId(R.id.btnAdd))
        for (text in listOf(R.id.tvName, R.id.tvDescription, R.id.tvPrice).map { card.findViewById<View>(it) }) {
            // Compares screen y coordinates: each text's bottom edge (top plus height) must be at
            // or above the buttons' top.
            assertTrue("${(text as TextView).text} is under the buttons", top(text) + text.height <= buttonsTop)
        }

        clickId(R.id.btnAdd)
        try {
            waitUntil { CatalogTestViews.settle(); backend.cartState.carts.values.sumOf { it.lines.size } == 1 }
        } catch (e: IllegalStateException) {
            throw AssertionError("served: ${backend.served}", e)
        }

        // After five skips, the list request must have been served at least twice and a card must
        // be shown again.
        repeat(5) { clickId(R.id.btnCancel) }
        waitUntil { backend.served.count { it == "GET api/product/tokinder_list" } >= 2 }
        waitUntil { allViews().any { it.id == R.id.tvName && it.isShown } }
    }
}
