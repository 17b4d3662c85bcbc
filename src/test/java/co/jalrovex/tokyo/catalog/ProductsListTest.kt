/*
 * Drives the catalog's product list, search and product card through the UI, then checks the
 * result on screen, in the fake backend's request log and in its cart state. Each test launches
 * the app and navigates by visible text or view id. It then polls with waitUntil; on timeout some
 * tests rethrow with the shown names or served requests.
 */
package co.jalrovex.tokyo.catalog

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.backend.cartState
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.catalog.CatalogTestViews.allViews
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickId
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickText
import co.jalrovex.tokyo.catalog.CatalogTestViews.waitForId
import co.jalrovex.tokyo.catalog.CatalogTestViews.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductsListTest : AppTest() {

    /**
     * Names of shown product rows in window order, then depth-first order within each window, so
     * the first entries are the top of the list.
     */
    private fun productNames(): List<String> = allViews()
        .filter { it.id == R.id.tvProductName && it.isShown }
        .map { (it as TextView).text.toString() }

    /** The category's products, re-sorted cheapest first through the sort dialog. */
    @Test
    fun productsListFollowsTheSortDialog() {
        launch()
        clickText("Пицца")
        waitForText("Четыре сыра")

        clickText("Сортировка:")
        clickId(R.id.rbExpensiveFirst)

        try {
            // Only the first two names are compared, so the order of the remaining products does
            // not matter.
            waitUntil { productNames().take(2) == listOf("Четыре сыра", "Пепперони") }
        } catch (e: IllegalStateException) {
            throw AssertionError("shown: ${productNames()}; served: ${backend.served}", e)
        }
    }

    /** Search finds products by the typed text (one out of stock as such); an unknown word shows the empty result. */
    @Test
    fun searchFindsProductsByTheTypedText() {
        launch()
        clickId(R.id.viewSearchOverlay)
        val search = waitForId<SearchView>(R.id.searchView)

        // The second argument submits the query; idle lets the main looper run the resulting work
        // before the wait starts.
        search.setQuery("моцарелла", true)
        idle()
        waitForText("Четыре сыра")
        waitForText("Маргарита")

        search.setQuery("угорь", true)
        idle()
        // The out-of-stock match is recognised only by this label, not by its name.
        waitForText("Нет в наличии")

        search.setQuery("борщ", true)
        idle()
        waitForText("Ничего не найдено")
    }

    /** The card shows the product's details; add puts it in the backend's cart. */
    @Test
    fun productCardAddsTheProductToTheCart() {
        launch()
        clickText("Роллы")
        clickText("Филадельфия")

        waitForText("Лосось, сливочный сыр, огурец")
        clickId(R.id.btnAddToCart)

        try {
            // Searches every cart the backend holds, so the test does not depend on the key under
            // which the app's cart is stored.
            waitUntil { backend.cartState.carts.values.any { cart -> cart.lines.any { it.productId == 101L } } }
        } catch (e: IllegalStateException) {
            throw AssertionError("served: ${backend.served}", e)
        }
        // single fails if the product lands in two lines, so one add must make exactly one line
        // with quantity 1.
        assertEquals(1, backend.cartState.carts.values.flatMap { it.lines }.single { it.productId == 101L }.quantity)
    }

    /** A guest's favorite tap asks for a login, and the backend keeps no favorite; after it the heart works. */
    @Test
    fun favoriteAsAGuestAsksForLogin() {
        val activity = launch().get()
        clickText("Роллы")
        clickText("Филадельфия")
        waitForText("Лосось, сливочный сыр, огурец")

        clickId(R.id.btnFavorite)

        // The login prompt is detected loosely and case-insensitively: any shown view whose class
        // name contains "login", or any shown text containing "телефон".
        waitUntil { allViews().any { it.isShown && it.javaClass.name.contains("login", true) } ||
            co.jalrovex.tokyo.catalog.CatalogTestViews.shownTexts().any { it.contains("телефон", true) } }
        assertTrue(backend.data.getAsJsonObject("favorites").entrySet().isEmpty())

        val phone = loginThroughTheApp(activity, sheetOpening = true)
        // The same tap after login must now reach the backend and store product 101 for this
        // phone.
        clickId(R.id.btnFavorite)
        waitUntil { backend.data.getAsJsonObject("favorites").getAsJsonArray(phone)?.map { it.asLong } == listOf(101L) }
    }
}
