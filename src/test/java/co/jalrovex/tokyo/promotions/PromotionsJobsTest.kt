/*
 * Tests the promotions tab, its archive and the advent calendar under Robolectric. Content comes
 * from the backend's JSON, which tests change before launch(). loggedInOnTheAdventBanner logs the
 * user in through a restaurant's booking button and returns to the catalog home, where the advent
 * banner opens the welcome sheet and then the calendar. Assertions check shown fragments and
 * texts, plus the backend's advent_opened record and served requests.
 */
package co.jalrovex.tokyo.promotions

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.await
import org.robolectric.annotation.Config
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.advent.ui.advent.AdventsCalendarFragment
import co.jalrovex.tokyo.advent.ui.present.AdventPresentFragment
import co.jalrovex.tokyo.advent.ui.unavailable_present.UnavailablePresentWarningDialogFragment
import co.jalrovex.tokyo.advent.ui.welcome.AdventWelcomeDialogFragment
import co.jalrovex.tokyo.promotions.ui.promotion.PromotionDetailsFragment
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.hasText
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.find
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.account.openTab
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.row
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.rowWithText
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.shown
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.view
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.viewsOf
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every test runs on a screen 411dp wide and 891dp high, so rows and the switch are laid out at
 * that size.
 */
@Config(qualifiers = "w411dp-h891dp")
class PromotionsJobsTest : AppTest() {

    /** The promotions tab lists running delivery promotions, the in-restaurant page its own; a row opens the details. */
    @Test
    fun promotionsTabShowsPagesAndOpensDetails() {
        val activity = launch().get()
        activity.openTab(R.id.tab_promotions)
        activity.await { activity.hasText("Вторая пицца в подарок") && activity.hasText("Скидка 20% на роллы") }
        // Neither a finished promotion nor an in-restaurant one appears on the first page.
        assertFalse(activity.hasText("Новогодний сет"))
        assertFalse(activity.hasText("Бизнес-ланч"))

        // Index 1 is the second page, the in-restaurant promotions.
        tapTab(activity.view(R.id.sbPromotion), 1)
        activity.await { activity.hasText("Бизнес-ланч") }

        activity.rowWithText("Бизнес-ланч").click()
        activity.await { activity.shown<PromotionDetailsFragment>() != null && activity.hasText("С 12 до 16 в ресторане.") }
    }

    /** Finished promotions appear only in the archive. */
    @Test
    fun finishedPromotionsAreInTheArchive() {
        val activity = launch().get()
        activity.openTab(R.id.tab_promotions)
        activity.await { activity.hasText("Вторая пицца в подарок") }
        activity.view<View>(R.id.btnArchive).click()
        activity.await { activity.hasText("Новогодний сет") }
        assertFalse(activity.hasText("Вторая пицца в подарок"))
    }

    /** The advent banner asks for a login, shows the welcome sheet once, then the calendar; today's present opens. */
    @Test
    fun adventCalendarOpensTodaysPresent() {
        // Turned on in the backend's settings before launch, so the catalog home shows the advent
        // banner.
        backend.obj("settings").addProperty("show_advent_calendar_promo", true)
        val activity = loggedInOnTheAdventBanner()
        activity.view<View>(R.id.tvAdventTitle).row().click()
        activity.await { activity.shown<AdventWelcomeDialogFragment>() != null }
        activity.view<View>(R.id.btnGoToCalendar).click()

        val today = activity.getString(R.string.label_advent_calendar_cell_date_today)
        activity.await { activity.shown<AdventsCalendarFragment>() != null && activity.hasText(today) }
        // The calendar holds five days.
        assertEquals(5, activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.rvCalendar).adapter!!.itemCount)

        activity.rowWithText(today).click()
        activity.await { activity.shown<AdventPresentFragment>() != null && activity.hasText("ADVCAT") }
        assertTrue(activity.hasText("Скидка на категорию"))
        // Opening today's present records day 3 under the user's phone in the backend.
        assertEquals(listOf(3), backend.obj("advent_opened").getAsJsonArray("+79991234567").map { it.asInt })

        // A coming day can't be opened yet: the warning sheet says so.
        activity.onBackPressed()
        activity.await { activity.shown<AdventsCalendarFragment>() != null }
        val calendar = activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.rvCalendar)
        // Waits until all five cells are bound before tapping the last one, index 4.
        activity.await { calendar.childCount == 5 }
        calendar.getChildAt(4).click()
        activity.await { activity.shown<UnavailablePresentWarningDialogFragment>() != null }
        // The warning text must not contain two dots in a row.
        assertFalse(activity.view<android.widget.TextView>(R.id.tvText).text.contains(".."))
    }

    /** When the promotion is over, the calendar says the backend's message and closes. */
    @Test
    fun adventCalendarClosesWhenThePromotionIsOver() {
        backend.obj("settings").addProperty("show_advent_calendar_promo", true)
        backend.obj("advent").addProperty("active", false)
        val activity = loggedInOnTheAdventBanner()
        activity.view<View>(R.id.tvAdventTitle).row().click()
        activity.await { activity.shown<AdventWelcomeDialogFragment>() != null }
        activity.view<View>(R.id.btnGoToCalendar).click()
        // The calendar request has been served, and no calendar is left on screen.
        activity.await { backend.served.contains("GET api/advent/calendar") && activity.shown<AdventsCalendarFragment>() == null }
        // With the promotion over, no present is recorded as opened.
        assertFalse(backend.data.has("advent_opened"))
    }

    /** Logs in (through a restaurant's booking button) and comes back to the catalog home with its advent banner. */
    private fun loggedInOnTheAdventBanner() = launch().get().also { activity ->
        activity.openTab(R.id.tab_restaurants)
        activity.await { activity.hasText("Токио на Тверской") }
        // Booking asks for a login, which opens the login sheet; sheetOpening tells the login
        // helper to expect it.
        activity.rowWithText("Токио на Тверской").find(R.id.btnBooking).click()
        loginThroughTheApp(activity, sheetOpening = true)
        activity.openTab(R.id.tab_menu)
        activity.await { activity.viewsOf(R.id.tvAdventTitle).isNotEmpty() }
    }

    /**
     * Aims at the centre of tab [index] on a two-tab switch. For a width of 400 and index 1, x =
     * 100 × 3 = 300, the middle of the right half. Only an ACTION_UP is sent, at y = 5, and idle()
     * then lets the switch handle it.
     */
    private fun tapTab(switch: View, index: Int) {
        val x = switch.width / 4f * (index * 2 + 1)
        val time = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 5f, 0))
        idle()
    }
}
