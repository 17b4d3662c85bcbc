/*
 * Robolectric tests that drive the app's restaurants area through its screens against the
 * in-memory test backend. They cover the city's list and map pins, choosing a pickup restaurant in
 * another city, the restaurant page and its menu, and booking a table. Each test launches the
 * activity and then alternates user actions (clicks, map taps, a synthetic touch on a segmented
 * switch) with `await`, which advances the main looper until the screen matches. Results are
 * checked through the backend's log of served routes, its stored `bookings` array, or the requests
 * queued on its server. `openBookingForm` must run before `fillBooking`, since the latter expects
 * the booking form to be on screen.
 */
package co.jalrovex.tokyo.restaurants

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.await
import org.robolectric.annotation.Config
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.hasText
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.account.openTab
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.rowWithText
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.find
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.shown
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.view
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.viewWithText
import co.jalrovex.tokyo.restaurants.ui.booking.CreateBookingFragment
import co.jalrovex.tokyo.restaurants.ui.booking.CreateBookingSuccessDialog
import co.jalrovex.tokyo.restaurants.ui.booking.SelectBookingTimeDialogFragment
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantInfoFragment
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantInfoPagerFragment
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantLightInfoDialogFragment
import co.jalrovex.tokyo.city.ui.cityselection.CitySelectionDialogFragment
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.viewsOf
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantLightSelectionDialogFragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.RestaurantsSelectionContainerFragment
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.restaurants.ui.preorder.PreorderFlowFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * A fixed screen size of 411 by 891 dp, so that the same rows and fields are laid out, and pass
 * the isShown and height checks, on every run.
 */
@Config(qualifiers = "w411dp-h891dp")
class RestaurantsJobsTest : AppTest() {

    /**
     * Moscow's restaurant with booking: the tests await its name, find its list row by it, and
     * expect it gone once Kazan is chosen.
     */
    private val tverskaya = "Токио на Тверской"

    /** The restaurants tab lists the current city's restaurants; a map pin opens its sheet. */
    @Test
    fun restaurantsTabShowsTheCityRestaurantsOnListAndMap() {
        // `launch()` gives a controller; `get()` returns the started activity.
        val activity = launch().get()
        activity.openTab(R.id.tab_restaurants)
        // The city's name comes from its own request, beside the list's.
        activity.await { activity.hasText(tverskaya) && activity.hasText("Токио на Арбате") && activity.hasText("Москва") }
        // The Kazan restaurant, which the second test shows after switching city, is not listed
        // for the current city.
        assertFalse(activity.hasText("Токио на Баумана"))
        // A restaurant without booking offers no booking button.
        assertFalse(activity.rowWithText("Токио на Арбате").find(R.id.btnBooking).isShown)

        activity.view<View>(R.id.btnMap).click()
        // The map object is taken only after switching to map mode, because the MapView is shown
        // only then.
        val map = activity.view<MapView>(R.id.mapView).mapWindow.map
        // Two pins, matching the two restaurants awaited in the list above.
        activity.await { map.mapObjects.placemarks.size == 2 }
        // The tap point is expected to hit the pin whose sheet names the Tverskaya restaurant,
        // which the last assertion checks.
        map.tap(Point(55.7601, 37.6093))
        // Waits for the light info sheet and, with it, one of its texts, so that the sheet's
        // content has loaded before the assertion below.
        activity.await { activity.shown<RestaurantLightInfoDialogFragment>()?.let { activity.hasText("Филадельфия") } == true }
        assertTrue(activity.hasText(tverskaya))
    }

    /** Pickup in the catalog opens the restaurant picker; another city is chosen; its pin sheet picks the restaurant. */
    @Test
    fun pickupRestaurantIsChosenInAnotherCity() {
        val activity = launch().get()
        // The segmented switch is a row of the catalog list, so the list and its first category
        // must be bound before it can be found.
        activity.await { activity.viewsOf(R.id.rvCatalog).isNotEmpty() && activity.hasText("Роллы") }
        // Scrolling to the top makes the list bind its header row, which holds the switch.
        activity.view<RecyclerView>(R.id.rvCatalog).scrollToPosition(0)
        activity.await { activity.viewsOf(R.id.sbCatalogType).isNotEmpty() }
        // Segment 1, the pickup one according to the test's description, opens the restaurant
        // picker.
        tapTab(activity.view(R.id.sbCatalogType), 1)
        activity.await { activity.shown<RestaurantsSelectionContainerFragment>() != null && activity.hasText(tverskaya) }

        activity.view<View>(R.id.tvCityName).click()
        activity.await { activity.shown<CitySelectionDialogFragment>() != null && activity.hasText("Казань") }
        activity.viewWithText("Казань").click()
        // Waits both for the dialog to close and for the Kazan restaurant to replace Moscow's in
        // the picker.
        activity.await { activity.shown<CitySelectionDialogFragment>() == null && activity.hasText("Токио на Баумана") }
        assertFalse(activity.hasText(tverskaya))

        activity.view<View>(R.id.btnMap).click()
        val map = activity.view<MapView>(R.id.mapView).mapWindow.map
        // Kazan has a single pin.
        activity.await { map.mapObjects.placemarks.size == 1 }
        map.tap(Point(55.7887, 49.1221))
        activity.await { activity.shown<RestaurantLightSelectionDialogFragment>() != null && activity.viewsOf(R.id.btnPickupHere).isNotEmpty() }
        activity.view<View>(R.id.btnPickupHere).click()
        // Choosing the restaurant closes the picker and returns to the catalog.
        activity.await { activity.shown<RestaurantsSelectionContainerFragment>() == null && activity.viewsOf(R.id.rvCatalog).isNotEmpty() }
        // The order type changes once a restaurant is chosen: the user taps pickup again.
        activity.view<RecyclerView>(R.id.rvCatalog).scrollToPosition(0)
        activity.await { activity.viewsOf(R.id.sbCatalogType).isNotEmpty() }
        tapTab(activity.view(R.id.sbCatalogType), 1)
        // The chosen Kazan restaurant's address now appears in the catalog header.
        activity.await { activity.hasText("ул. Баумана, 5") }
    }

    /** The restaurant page shows its info; its booking tab asks for a login first, then shows the form. */
    @Test
    fun restaurantPageShowsInfoAndOpensBookingAfterLogin() {
        val activity = launch().get()
        activity.openTab(R.id.tab_restaurants)
        activity.await { activity.hasText(tverskaya) }
        // The row's about button opens the restaurant's info page.
        activity.rowWithText(tverskaya).find(R.id.btnAbout).click()
        // Its promotions, then (further down) its exclusive dishes.
        activity.await { activity.shown<RestaurantInfoFragment>() != null && activity.hasText(activity.getString(R.string.title_restaurant_info_promotions)) }
        val info = activity.view<RecyclerView>(R.id.rvRestaurantInfo)
        // Only rows near the viewport are bound, so the list is scrolled to its last item;
        // otherwise the exclusive dish further down would not exist as a view and `hasText` would
        // not find it.
        info.scrollToPosition(info.adapter!!.itemCount - 1)
        activity.await { activity.hasText("Пепперони") }

        // Segment 0 of the page's switch is the booking tab; it asks for a login first, which the
        // next line completes through the sheet that opens.
        tapTab(activity.view(R.id.switchButton), 0)
        loginThroughTheApp(activity, sheetOpening = true)
        activity.await { activity.shown<CreateBookingFragment>() != null }
    }

    /** The restaurant page's menu prompt opens the pre-order (booking) catalog of that restaurant; its favorites are that restaurant's. */
    @Test
    fun menuPromptOpensTheBookingCatalog() {
        val activity = launch().get()
        activity.openTab(R.id.tab_restaurants)
        activity.await { activity.hasText(tverskaya) }
        activity.rowWithText(tverskaya).find(R.id.btnAbout).click()
        // Waits for the menu prompt's text, then for its button, before clicking it.
        activity.await { activity.shown<RestaurantInfoFragment>() != null && activity.hasText("Посмотреть меню") }
        activity.await { activity.viewsOf(R.id.btnCheckMenu).isNotEmpty() }
        activity.view<View>(R.id.btnCheckMenu).click()
        activity.await { activity.shown<PreorderFlowFragment>() != null && activity.hasText("Роллы") && activity.hasText("Пицца") }

        // Marking a favorite needs an account, so the login sheet opens and the test logs in.
        activity.view<View>(R.id.ivFavorite).click()
        loginThroughTheApp(activity, sheetOpening = true)
        activity.await { backend.served.contains("GET api/product/favorite/list") }
        // Drains every recorded request without waiting; `generateSequence` stops at the first
        // null, that is, once the queue is empty.
        val requests = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        // The last favorite list request, sent after login, carries restaurant id 1, the same id
        // the booking test expects for the Tverskaya restaurant. So favorites are asked for that
        // restaurant.
        assertEquals("1", requests.last { it.path!!.startsWith("/api/product/favorite/list") }.getHeader("X-Restaurant-Id"))
    }

    /** A table booked with date, time, guests, wishes, name and phone reaches the backend; success leads back. */
    @Test
    fun bookingATableSendsTheRequestAndShowsSuccess() {
        val activity = openBookingForm()
        // The whole form is laid out, not just the day field.
        activity.await {
            // A height above zero for each field shows that every field was measured, not merely
            // added.
            listOf(R.id.tilDay, R.id.tilTime, R.id.tilGuestCount, R.id.tilWishes, R.id.tilName, R.id.tilPhone, R.id.btnSendRequest)
                .all { activity.view<View>(it).height > 0 }
        }
        fillBooking(activity, guests = "3")
        activity.view<View>(R.id.btnSendRequest).click()
        activity.await { activity.shown<CreateBookingSuccessDialog>() != null }

        // `single()` also asserts that exactly one booking was stored.
        val booking = backend.array("bookings").single().asJsonObject
        assertEquals(1L, booking["restaurant_id"].asLong)
        // The evening choice made in `fillBooking` is sent as the key "evening", not as its label.
        assertEquals("evening", booking["time"].asString)
        assertEquals(3, booking["number_of_persons"].asInt)
        assertEquals("Анна", booking["name"].asString)
        assertEquals("У окна", booking["note"].asString)
        // The phone typed as "9991234567" arrives as "+79991234567".
        assertEquals("+79991234567", booking["user_phone"].asString)

        activity.view<View>(R.id.btnDone).click()
        // Done closes the success dialog and leads back to the restaurant's pager.
        activity.await { activity.shown<CreateBookingSuccessDialog>() == null && activity.shown<RestaurantInfoPagerFragment>() != null }
    }

    /** The backend refuses more guests than a table takes; nothing is booked and no success shows. */
    @Test
    fun tooManyGuestsAreRefused() {
        val activity = openBookingForm()
        // 25 guests, more than the backend allows for a table.
        fillBooking(activity, guests = "25")
        activity.view<View>(R.id.btnSendRequest).click()
        // Waits for the create request to be served and for the send button to be enabled, so the
        // checks below run after the answer is handled.
        activity.await { backend.served.contains("POST api/booking/create") && activity.view<View>(R.id.btnSendRequest).isEnabled }
        assertEquals(0, backend.array("bookings").size())
        assertTrue(activity.shown<CreateBookingSuccessDialog>() == null)
    }

    /**
     * Sends one ACTION_UP at y = 5, with x at the centre of segment `index` of two equal halves: x
     * = width / 4 × (2 × index + 1). For a 400 px switch, index 0 gives 100 and index 1 gives 300.
     * `idle()` then runs the work the tap posted.
     */
    private fun tapTab(switch: View, index: Int) {
        val time = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, switch.width / 4f * (index * 2 + 1), 5f, 0))
        idle()
    }

    /**
     * Opens the Tverskaya restaurant's booking form through its row button, logging in on the way,
     * and returns the activity with the form shown.
     */
    private fun openBookingForm() = launch().get().also { activity ->
        activity.openTab(R.id.tab_restaurants)
        activity.await { activity.hasText(tverskaya) }
        activity.rowWithText(tverskaya).find(R.id.btnBooking).click()
        loginThroughTheApp(activity, sheetOpening = true)
        // The form fills in the profile's phone once it has loaded.
        activity.await { activity.shown<CreateBookingFragment>() != null && activity.view<EditText>(R.id.etPhone).text.isNotEmpty() }
    }

    private fun fillBooking(activity: androidx.fragment.app.FragmentActivity, guests: String) {
        // The overlay above the time field takes the click and opens the time picker dialog.
        activity.view<View>(R.id.viewTimeOverlay).click()
        val evening = activity.getString(R.string.label_booking_time_evening)
        // Today's earlier times are gone later in the day; the evening, last, is always offered.
        activity.await { activity.shown<SelectBookingTimeDialogFragment>() != null && activity.view<RecyclerView>(R.id.rvTimes).adapter!!.itemCount > 0 }
        // The evening entry is last, so the list is scrolled there to bind its row before it is
        // searched by text.
        activity.view<RecyclerView>(R.id.rvTimes).run { scrollToPosition(adapter!!.itemCount - 1) }
        activity.await { activity.hasText(evening) }
        activity.viewWithText(evening).click()
        activity.await { activity.shown<SelectBookingTimeDialogFragment>() == null }
        // Text is set directly, without key events.
        activity.view<EditText>(R.id.etGuestCount).setText(guests)
        activity.view<EditText>(R.id.etWishes).setText("У окна")
        activity.view<EditText>(R.id.etName).setText("Анна")
        activity.view<EditText>(R.id.etPhone).setText("9991234567")
        // Lets the work posted by the text changes run before the caller presses send.
        idle()
    }
}
