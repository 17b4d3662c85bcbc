package co.jalrovex.tokyo.account

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import co.jalrovex.backend.account
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.delivery_address.ui.autocomplete.AddressAutocompleteDialogFragment
import co.jalrovex.tokyo.delivery_address.ui.editaddress.EditDeliveryAddressFragment
import co.jalrovex.tokyo.delivery_address.ui.newaddress.NewDeliveryAddressFragment
import co.jalrovex.tokyo.resources.ui.LocationPermissionRequestDialogFragment
import com.google.gson.JsonObject
import android.content.pm.PackageManager
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressesTest : AppTest() {

    @Test
    fun addsAnAddressFoundByStreetSearch() {
        val activity = launch().get()
        // The returned phone is the key of this account's data in the backend maps.
        val phone = loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_addresses))
        activity.clickText(activity.getString(R.string.action_delivery_address_selection_new_address))

        // The street field is covered by an overlay; tapping it opens the autocomplete dialog
        // instead of the keyboard.
        activity.view<View>(R.id.viewStreetOverlay).click()
        waitUntil { activity.shown<AddressAutocompleteDialogFragment>() != null }
        // Sets the query without submitting it (false).
        activity.view<SearchView>(R.id.searchView).setQuery("тверская 7", false)
        activity.clickText("Тверская улица, 7")
        // Waits until the chosen suggestion has been written into the street field.
        activity.waitOn("street") { activity.view<EditText>(R.id.etStreet).text.toString() == "Тверская улица, 7" }
        activity.view<EditText>(R.id.etEntrance).setText("2")
        activity.view<EditText>(R.id.etFloor).setText("3")
        activity.view<EditText>(R.id.etApartment).setText("45")
        activity.view<View>(R.id.btnSave).click()

        // Saving closes the form and the list then shows the new street.
        activity.waitOn("address form open") { activity.shown<NewDeliveryAddressFragment>() == null }
        activity.waitForText("Тверская улица")
        val saved = backend.account.addresses.getValue(phone).single()
        // The one suggestion text is stored split into city, street and house. The typed entrance,
        // floor and apartment are stored as entry, floor and apartment.
        assertEquals(listOf("Москва", "Тверская улица", "7", "2", "3", "45"),
            listOf("city", "street", "house", "entry", "floor", "apartment").map { saved.get(it).asString })
    }

    @Test
    fun editsAndDeletesASavedAddress() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        // Seeded straight into the backend before the addresses screen opens, so the list it loads
        // already has this entry with id 500.
        backend.account.addresses[phone] = mutableListOf(JsonObject().apply {
            addProperty("id", 500); addProperty("city", "Москва"); addProperty("street", "улица Арбат")
            addProperty("house", "10"); addProperty("entry", "1"); addProperty("floor", "2")
            addProperty("apartment", "3"); addProperty("private_house", false)
        })
        activity.clickText(activity.getString(R.string.label_profile_menu_addresses))
        activity.clickText("улица Арбат")
        waitUntil { activity.shown<EditDeliveryAddressFragment>() != null }
        // The form fills in asynchronously, so the test waits for the stored apartment before
        // overwriting it.
        waitUntil { activity.view<EditText>(R.id.etApartment).text.toString() == "3" }

        activity.view<EditText>(R.id.etApartment).setText("12")
        activity.view<View>(R.id.btnSave).click()
        // single() also shows that the save updated the seeded entry rather than adding a second
        // address.
        waitUntil { backend.account.addresses.getValue(phone).single().get("apartment").asString == "12" }
        activity.waitOn("address form open") { activity.shown<EditDeliveryAddressFragment>() == null }

        activity.clickText("улица Арбат")
        waitUntil { activity.shown<EditDeliveryAddressFragment>() != null }
        activity.findViewById<View>(R.id.action_remove).click()
        waitUntil { backend.account.addresses.getValue(phone).isEmpty() }
        // The delete request must target the seeded id.
        assertTrue(backend.served.contains("DELETE api/addresses/500"))
    }

    @Test
    fun anAddressWithoutApartmentIsNotSavedForAFlat() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_addresses))
        activity.clickText(activity.getString(R.string.action_delivery_address_selection_new_address))
        activity.view<View>(R.id.viewStreetOverlay).click()
        waitUntil { activity.shown<AddressAutocompleteDialogFragment>() != null }
        activity.view<SearchView>(R.id.searchView).setQuery("арбат 35", false)
        activity.clickText("улица Арбат, 35")
        activity.waitOn("street") { activity.view<EditText>(R.id.etStreet).text.toString() == "улица Арбат, 35" }

        activity.view<View>(R.id.btnSave).click()
        // A fixed pause for a negative check, since nothing observable happens when the save is
        // refused.
        Thread.sleep(300)

        // Neither a stored address nor any POST request may appear.
        assertTrue(backend.account.addresses[phone].isNullOrEmpty())
        assertTrue(backend.served.none { it == "POST api/addresses" })
    }

    @Test
    fun aBlockedLocationPermissionSheetOpensTheAppSettings() {
        val activity = launch().get()
        loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_addresses))
        activity.clickText(activity.getString(R.string.action_delivery_address_selection_new_address))
        // Opening the new address form asks for a location permission; its request code is reused
        // for the answer below.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission

        // The system dialog answers "denied" (and, by Robolectric's default, "don't ask again").
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // After the denial the app shows its own permission sheet.
        activity.waitOn("no permission sheet") { activity.shown<LocationPermissionRequestDialogFragment>() != null }
        activity.view<View>(R.id.btnApply).click()

        // nextStartedActivity is the intent Robolectric recorded when the sheet's button started
        // an activity.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
