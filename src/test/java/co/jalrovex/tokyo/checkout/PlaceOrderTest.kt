/*
 * Drives the checkout form end to end under Robolectric. Each test first calls openCheckout, which
 * fills the user's cart in the backend, logs in and opens the place-order form. It then works
 * through the time, payment and persons controls with tap, await and idle, in the order the form
 * needs. Last, it checks what the backend recorded in cartState.orders, served or the account, or
 * what intent the app started. Every test begins from a fresh backend, so orders.single() counts
 * only that test's order.
 */
package co.jalrovex.tokyo.checkout

import android.view.View
import android.widget.EditText
import co.jalrovex.backend.account
import co.jalrovex.backend.cartState
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.clickText
import co.jalrovex.tokyo.account.shown
import co.jalrovex.tokyo.account.view
import co.jalrovex.tokyo.account.waitForText
import co.jalrovex.tokyo.cart.CartTestScreens.TVERSKAYA
import co.jalrovex.tokyo.cart.CartTestScreens.await
import co.jalrovex.tokyo.cart.CartTestScreens.choosePickupAtTverskaya
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderSuccessDialogFragment
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderSuccessNotificationDialogFragment
import co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.PaymentTypeSelectionFragment
import co.jalrovex.tokyo.catalog.CatalogTestViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PlaceOrderTest : CheckoutTest() {

    /**
     * A pickup order, nearest time, cash with change, a comment: the form asks for persons, then
     * lists the pickup discount; the order is created, the success sheet shows, and the birthday
     * typed in the form is saved to the profile.
     */
    @Test
    fun pickupOrderIsCreatedAndTheSuccessSheetShows() {
        // Two of product 101 for pickup; the restaurant picked here is the one the order later
        // reports with id 1.
        val activity = openCheckout(101L to 2) { choosePickupAtTverskaya() }
        activity.waitForText(TVERSKAYA)
        activity.chooseNearestTime()
        activity.openPaymentTypes("Наличными")
        // The change is typed in rubles and reaches the order in hundredths: 2000 here is asserted
        // as 200000 below.
        CatalogTestViews.waitForId<EditText>(R.id.etChange).setText("2000")
        // idle() lets the field's text change reach the sheet before Done is tapped.
        idle()
        activity.tap(R.id.btnDone)
        activity.await { activity.shown<PaymentTypeSelectionFragment>() == null }

        activity.tap(R.id.btnAddComment)
        activity.view<EditText>(R.id.etComment).setText("Позвоните у входа")
        idle()
        // Until a person count is chosen, the form's calculation shows this error. Waiting for it
        // means the calculation has run once.
        activity.waitForText(activity.getString(R.string.error_person_count_not_selected))
        // Digits only, day-month-year. The profile later holds it as 1988-03-14.
        activity.view<EditText>(R.id.etContactsBirthday).setText("14031988")
        idle()
        activity.onePerson()
        // 2 × 549 ₽, 2 × 499 ₽ for pickup: the 100 ₽ between is a discount the form lists.
        activity.waitForText("- 100 ₽")
        activity.tap(R.id.btnPlaceOrder)

        // Either success sheet counts, so the test passes whichever of the two the app shows.
        activity.await {
            activity.shown<PlaceOrderSuccessDialogFragment>() != null || activity.shown<PlaceOrderSuccessNotificationDialogFragment>() != null
        }
        // single() fails if the tap created no order or more than one.
        val order = backend.cartState.orders.single()
        assertEquals("Позвоните у входа", order.get("comment").asString)
        assertEquals("cash", order.getAsJsonObject("payment_method").get("id").asString)
        assertEquals(200000L, order.get("change_from").asLong)
        assertEquals(1, order.get("number_of_persons").asInt)
        assertEquals(1L, order.getAsJsonObject("delivery").getAsJsonObject("restaurant").get("id").asLong)
        assertEquals("1988-03-14", backend.account.users.getValue(phone).get("birthday").asString)
    }

    /** An order the backend refuses (change from less than the total) shows an error; no order is made. */
    @Test
    fun aRefusedOrderShowsAnError() {
        val activity = openCheckout(101L to 2) { choosePickupAtTverskaya() }
        activity.chooseNearestTime()
        activity.openPaymentTypes("Наличными")
        // 100 ₽ change is below the 998 ₽ pickup total, so the backend refuses the order.
        CatalogTestViews.waitForId<EditText>(R.id.etChange).setText("100")
        idle()
        activity.tap(R.id.btnDone)
        activity.await { activity.shown<PaymentTypeSelectionFragment>() == null }
        activity.placeOrder()

        // Waits until the backend actually received the order request, so the error shown below
        // comes from its refusal.
        activity.await { backend.served.contains("POST api/orders") }
        activity.waitForText(activity.getString(R.string.error))
        assertTrue(backend.cartState.orders.isEmpty())
    }

    /** Online payment needs an email (an empty one is flagged); the order opens the stand-in's payment page. */
    @Test
    fun onlineOrderNeedsAnEmailAndOpensThePaymentPage() {
        val activity = openCheckout(101L to 1) { choosePickupAtTverskaya() }
        activity.chooseNearestTime()
        activity.openPaymentTypes("Картой онлайн")
        // An empty email is submitted on purpose; Done must keep the sheet open with the email
        // error.
        CatalogTestViews.waitForId<EditText>(R.id.etEmail).setText("")
        idle()
        activity.tap(R.id.btnDone)
        activity.waitForText(activity.getString(R.string.error_payment_type_selection_email))
        CatalogTestViews.waitForId<EditText>(R.id.etEmail).setText("anna@example.ru")
        idle()
        activity.tap(R.id.btnDone)
        activity.await { activity.shown<PaymentTypeSelectionFragment>() == null }
        activity.placeOrder()

        activity.await { backend.cartState.orders.isNotEmpty() }
        // nextStartedActivity takes an intent off the queue. The elvis keeps one already found, so
        // a later poll can't lose it.
        val started = shadowOf(RuntimeEnvironment.getApplication()).let { app ->
            var intent = app.nextStartedActivity
            activity.await { intent = intent ?: app.nextStartedActivity; intent != null }
            intent!!
        }
        val order = backend.cartState.orders.single()
        // The app opens exactly the payment_url the backend stored for the order.
        assertEquals(order.get("payment_url").asString, started.dataString)
        assertTrue(started.dataString!!.endsWith("/payment/${order.get("id").asLong}"))
    }

    /** With no payment type chosen the form asks to fill in what is required, and no order is sent. */
    @Test
    fun missingPaymentTypeIsFlaggedAndNoOrderIsSent() {
        val activity = openCheckout(101L to 1) { choosePickupAtTverskaya() }
        activity.chooseNearestTime()
        activity.waitForText(activity.getString(R.string.label_place_order_fill_all_necessary_info))
        activity.waitForText(activity.getString(R.string.label_place_order_payment_type_not_selected))
        // Without a payment type the place-order button is not shown at all, so no tap can send an
        // order.
        assertTrue(CatalogTestViews.allViews().none { it.id == R.id.btnPlaceOrder && it.isShown })
        // Checked against every request served, not just the orders list, so a refused request
        // would also fail the test.
        assertTrue(backend.served.none { it == "POST api/orders" })
    }

    /** A pickup brought to the car (typed plate and colour), part paid with bonus points: the stand-in lowers the sum. */
    @Test
    fun pickupToTheCarWithBonusPoints() {
        val activity = openCheckout(101L to 2) { choosePickupAtTverskaya() }
        activity.chooseNearestTime()
        activity.payCash()

        // The person is chosen before the car and bonus controls change the calculation.
        activity.onePerson()
        // Checking take-to-car reveals the plate and colour fields, so waitForId waits for them to
        // appear.
        activity.tap(R.id.cbTakeOrderToCar)
        CatalogTestViews.waitForId<EditText>(R.id.etPlateNumber).setText("А123ВС77")
        activity.view<EditText>(R.id.etColor).setText("Белый")
        activity.tap(R.id.switchBonusPoints)
        val slider = CatalogTestViews.waitForId<android.widget.SeekBar>(R.id.sbBonusPoints)
        // Calls the framework's private ProgressBar.setProgressInternal(progress, fromUser,
        // animate) with fromUser true. The SeekBar's listener then sees a user drag to the
        // maximum; a plain setProgress would report fromUser false.
        android.widget.ProgressBar::class.java
            .getDeclaredMethod("setProgressInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(slider, slider.max, true, false)
        // The bonus-points result row appears once the recalculation with the spent points is
        // done.
        activity.waitForText(activity.getString(R.string.label_place_order_result_bonus_points))
        activity.tap(R.id.btnPlaceOrder)

        activity.await { backend.cartState.orders.isNotEmpty() }
        val order = backend.cartState.orders.single()
        // The backend stores spent points as a negative number, so it is negated here.
        val spent = -order.get("bonus_points_spent").asLong
        assertTrue("spent $spent", spent > 29000)
        // The discounted total is the total less the points spent. For example, 110000 total and
        // 30000 spent give 80000.
        assertEquals(order.get("price_total").asLong - spent, order.get("price_total_discounted").asLong)
        assertEquals("А123ВС77", order.getAsJsonObject("delivery").getAsJsonObject("car").get("number").asString)
    }

    /** A delivery order to another saved address picked in checkout's address sheet. */
    @Test
    fun deliveryOrderToAnotherSavedAddress() {
        // Two saved addresses for the logged-in phone, ids 500 and 501, so the address sheet has
        // one to switch to.
        savedAddress(500, "улица Арбат", "10")
        savedAddress(501, "Тверская улица", "7")
        val activity = openCheckout(101L to 2) { deliverTo("улица Арбат") }
        activity.tap(R.id.containerDeliveryAddress)
        activity.clickText("Тверская улица")
        // Waits for the form to show the new address before continuing, so the order is calculated
        // for it.
        activity.await { activity.view<android.widget.TextView>(R.id.tvDeliveryAddress).text.contains("Тверская") }
        activity.chooseNearestTime()
        activity.payCash()
        activity.placeOrder()
        activity.await { backend.cartState.orders.isNotEmpty() }
        assertTrue(backend.cartState.orders.single().getAsJsonObject("delivery").get("address").asString.contains("Тверская"))
    }
}
