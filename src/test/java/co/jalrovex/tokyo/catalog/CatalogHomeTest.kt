package co.jalrovex.tokyo.catalog

import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickId
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickText
import co.jalrovex.tokyo.catalog.CatalogTestViews.textView
import co.jalrovex.tokyo.catalog.CatalogTestViews.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test

class CatalogHomeTest : AppTest() {

    /** The menu tab shows the backend's categories; a tap opens that category's products. */
    @Test
    fun homeShowsTheBackendsCategoriesAndATapOpensTheProducts() {
        launch()

        waitForText("Роллы")
        waitForText("Пиво")
        clickText("Пицца")

        waitForText("Маргарита")
        assertTrue(backend.served.any { it.startsWith("GET api/product/list") })
    }

    /** Picking a tag in the filters dialog leaves only the categories that have such products. */
    @Test
    fun filtersDialogNarrowsTheCategoriesToTheTag() {
        launch()
        waitForText("Пиво")

        clickId(R.id.ivFilter)
        waitForText("Острое")
        clickText("Острое")
        clickText("Применить")

        waitUntil { textView("Пиво") == null && textView("Роллы") != null }
    }
}
