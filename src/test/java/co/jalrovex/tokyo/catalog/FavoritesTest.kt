/*
 * Checks favorites end to end against the fake backend's JSON store. Each test logs in through the
 * app and acts on the product card or the favorites screen. It then polls the backend's per-phone
 * favorites array until that array equals an exact, ordered list of product ids.
 */
package co.jalrovex.tokyo.catalog

import android.view.View
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.account.openTab
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickId
import co.jalrovex.tokyo.catalog.CatalogTestViews.clickText
import co.jalrovex.tokyo.catalog.CatalogTestViews.itemOf
import co.jalrovex.tokyo.catalog.CatalogTestViews.textView
import co.jalrovex.tokyo.catalog.CatalogTestViews.waitForText
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Test

class FavoritesTest : AppTest() {

    /**
     * Reads the favorites object keyed by phone number; a phone with no entry gives an empty list,
     * not null, so a wait can run before the app has written anything.
     */
    private fun favoritesOf(phone: String): List<Long> =
        backend.data.getAsJsonObject("favorites").getAsJsonArray(phone)?.map { it.asLong }.orEmpty()

    /** A logged-in user's heart on the product card is kept by the backend for that user. */
    @Test
    fun productCardFavoriteIsKeptForTheUser() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.openTab(R.id.tab_menu)
        clickText("Роллы")
        clickText("Калифорния")
        waitForText("Краб, икра тобико, авокадо")

        clickId(R.id.btnFavorite)

        // Polls because the app's request reaches the backend later; the list must be exactly
        // [102], with no duplicate.
        waitUntil { favoritesOf(phone) == listOf(102L) }
    }

    /** The favorites screen lists the user's favorites; the heart there removes one. */
    @Test
    fun favoritesScreenListsAndUnfavorites() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        // Seeds two favorites straight into the backend after login and before the screen opens,
        // so the screen has to load them from the backend.
        backend.data.getAsJsonObject("favorites").add(phone, JsonArray().apply { add(101); add(201) })
        activity.openTab(R.id.tab_menu)

        clickText("Избранное")
        waitForText("Филадельфия")
        itemOf("Маргарита").findViewById<View>(R.id.btnFavorite).performClick()

        // Both conditions must hold together: the backend dropped 201 and the row for that product
        // left the screen.
        waitUntil { favoritesOf(phone) == listOf(101L) && textView("Маргарита") == null }
        assertEquals("Филадельфия", textView("Филадельфия")!!.text.toString())
    }
}
