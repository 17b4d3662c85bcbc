/*
 * Tests the user's order screens and the ongoing-order service under Robolectric. Each test seeds
 * orders into the backend with putOrder before launch(), so the app loads them on its first
 * request. openOrderHistoryFromTheCatalog then logs in and opens the history. Assertions read
 * on-screen text and the backend's carts, order_feedbacks and recorded starts and stops. The
 * service test builds and drives OngoingOrderStatusService by hand from the start intent the app
 * recorded, then changes the order's status and logs out to see the service stop.
 */
package co.jalrovex.tokyo.orders

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import co.jalrovex.backend.cartState
import co.jalrovex.backend.normalizePhone
import co.jalrovex.tky.ongoing_order.presentation.OngoingOrderStatusService
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.TEST_PHONE
import co.jalrovex.tokyo.account.clickText
import co.jalrovex.tokyo.account.findText
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.account.shown
import co.jalrovex.tokyo.account.view
import co.jalrovex.tokyo.account.waitForText
import co.jalrovex.tokyo.account.waitOn
import co.jalrovex.tokyo.cart.CartTestScreens
import co.jalrovex.tokyo.cart.ui.orderhistory.OrderHistoryFragment
import co.jalrovex.tokyo.cart_core.ui.orderdetails.OrderDetailsDialogFragment
import co.jalrovex.tokyo.cart_core.ui.stoplist.OrderProductsInStopListDialogFragment
import co.jalrovex.tokyo.catalog.CatalogTestViews
import co.jalrovex.tokyo.catalog.ui.feedback.OrderFeedbackDialogFragment
import co.jalrovex.tokyo.catalog.ui.feedback.ThanksForFeedbackDialogFragment
import co.jalrovex.tokyo.resources.TokyoSwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OrdersTest : AppTest() {

    /**
     * Normalized the same way the orders and the cart key are, so lookups match what putOrder
     * stored.
     */
    private val phone = normalizePhone(TEST_PHONE)

    /**
     * The user's cart as (product id, quantity) pairs, in line order. An empty list means no cart
     * exists yet.
     */
    private fun cartLines() = backend.cartState.carts["user:$phone"]?.lines.orEmpty().map { it.productId to it.quantity }

    /** The order history lists the user's orders (number, status, address, to pay, products), no one else's; repeat puts them in the cart. */
    @Test
    fun orderHistoryListsTheUsersOrdersAndRepeatsOne() {
        // putOrder numbers orders from 5001 by count, so this order gets 5001 and the other
        // phone's gets 5002.
        val id = backend.putOrder(phone, mapOf(101L to 2, 301L to 1))
        val strangers = backend.putOrder("+79990000000", mapOf(201L to 1))
        val activity = launch().get()
        openOrderHistoryFromTheCatalog(activity)

        activity.waitForText("Заказ №$id")
        activity.waitForText("Выполнен")
        activity.waitForText("Доставка: Москва, Тверская, 7")
        activity.waitForText("К оплате 1 297 ₽")
        // The other phone's order must not appear in this user's history.
        assertNull(activity.findText("Заказ №$strangers"))

        activity.view<View>(R.id.btnAddToCart).click()
        // The message carries the current cart for a failure report. It is compared as a set
        // because repeat may add the lines in any order.
        activity.waitOn("cart ${cartLines()}") { cartLines().toSet() == setOf(101L to 2, 301L to 1) }
    }

    /** With a sold-out product the stop-list sheet comes first; "add available" puts only the rest in the cart. */
    @Test
    fun repeatingAnOrderWithASoldOutProductAddsTheAvailableOnes() {
        // The cart ends with only product 102, so 105 is the one the stop-list sheet holds back.
        backend.putOrder(phone, mapOf(102L to 1, 105L to 1))
        val activity = launch().get()
        openOrderHistoryFromTheCatalog(activity)

        activity.waitForText("Заказ №")
        activity.view<View>(R.id.btnAddToCart).click()
        activity.waitOn("no stop-list sheet") { activity.shown<OrderProductsInStopListDialogFragment>() != null }
        activity.waitForText("Запечённый угорь")
        activity.clickText("Добавить доступные")

        // Compared as a list: exactly one line, product 102 with quantity 1.
        activity.waitOn("cart ${cartLines()}") { cartLines() == listOf(102L to 1) }
    }

    /** The order details show status, rows and products; pay opens the order's payment page. */
    @Test
    fun orderDetailsShowTheOrderAndPayOpensThePaymentPage() {
        // awaiting_payment makes putOrder fill payment_url, which the pay button opens.
        val id = backend.putOrder(phone, mapOf(202L to 1), status = "awaiting_payment", deliveryStatus = "accepted")
        val activity = launch().get()
        openOrderHistoryFromTheCatalog(activity)

        activity.clickText("Заказ №$id")
        activity.waitOn("no details") { activity.shown<OrderDetailsDialogFragment>() != null }
        activity.waitForText("Ожидает оплаты")
        activity.waitForText("579 ₽, Онлайн")
        activity.waitForText("Адрес доставки")
        // Scrolls the details list to its top so the section switch is laid out before it is
        // tapped.
        activity.view<RecyclerView>(R.id.rvOrderDetails).scrollToPosition(0)
        idle()
        // Index 1 is the switch's second section, the one with the products.
        CartTestScreens.tapSwitch(activity.view(R.id.sbSection), 1)
        activity.waitForText("Пепперони")
        activity.clickText("Оплатить заказ")

        // Opened from the activity, so the intent sits in the activity's own started queue.
        val page = shadowOf(activity).nextStartedActivity
        assertTrue(page.data.toString(), page.data.toString().endsWith("/payment/$id"))
    }

    /** A section switch built from code has no tabs; it is drawn and takes a tap. */
    @Test
    fun aSwitchWithoutTabsIsDrawnAndTakesATap() {
        // Built with only a context, so it has no tabs.
        val switch = TokyoSwitchButton(RuntimeEnvironment.getApplication())
        // An exact 300×40 measure and layout give the switch a real width, which the drawing and
        // the tap position depend on.
        switch.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        switch.layout(0, 0, 300, 40)
        // Draws into a bitmap so its drawing code runs with zero tabs.
        switch.draw(Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)))
        CartTestScreens.tapSwitch(switch, 0)
        // With no tabs the tap changes nothing, so the selected position stays 0.
        assertEquals(0, switch.selectedTabPosition)
    }

    /** A completed order on the catalog home is rated (stars, tag, comment, call me); the thanks sheet offers tips for a courier order. */
    @Test
    fun ratingACompletedOrderSendsTheFeedbackAndThanks() {
        val id = backend.putOrder(phone, mapOf(101L to 1))
        val activity = launch().get()
        openOrderHistoryFromTheCatalog(activity)
        // Leaves the history for the catalog home, where the completed order's rate button is
        // shown.
        activity.shown<OrderHistoryFragment>()!!.onBackPressed()

        CatalogTestViews.clickId(R.id.btnRateOrder)
        activity.waitOn("no feedback form") { activity.shown<OrderFeedbackDialogFragment>() != null && activity.findText("Оцените заказ") != null }
        // The fifth star becomes rating 5.
        activity.view<View>(R.id.ivStarFifth).click()
        // This tag is sent as tag_ids [3].
        activity.clickText("Вкусно")
        activity.view<EditText>(R.id.etComment).setText("Всё отлично")
        activity.view<View>(R.id.cbCall).click()
        activity.view<View>(R.id.btnSendOrderFeedback).click()

        activity.waitOn("no thanks") { activity.shown<ThanksForFeedbackDialogFragment>() != null }
        // Tips are offered because every order putOrder builds is a courier order.
        assertTrue(activity.view<View>(R.id.btnTips).isShown)
        val sent = backend.array("order_feedbacks").single().asJsonObject
        assertEquals(id, sent.get("order_number").asLong)
        assertEquals(5, sent.get("rating").asInt)
        assertEquals("[3]", sent.get("tag_ids").toString())
        assertEquals("Всё отлично", sent.get("comment").asString)
        assertTrue(sent.get("should_call_to_customer").asBoolean)
    }

    /**
     * Inflates the RemoteViews into a throwaway FrameLayout and walks the tree depth-first. It
     * collects the text of every TextView, subclasses included, in child order. Any other leaf
     * view adds nothing.
     */
    private fun RemoteViews.texts(): List<String> {
        val context = RuntimeEnvironment.getApplication()
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(apply(context, FrameLayout(context)))
    }

    /** Logged in, the ongoing-order service shows the order's status and time left; a completed order and logout stop it. */
    @Test
    fun ongoingOrderServiceFollowsTheActiveOrder() {
        val app = RuntimeEnvironment.getApplication()
        // Granted so the service can post its foreground notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val id = backend.putOrder(phone, mapOf(301L to 1), status = "accepted", deliveryStatus = "cooking")
        val activity = launch().get()
        loginThroughTheApp(activity)

        val serviceName = OngoingOrderStatusService::class.java.name
        var start: android.content.Intent? = null
        activity.waitOn("service not started") {
            // Drains the recorded-start queue until it returns null and keeps the first start of
            // the service. Other recorded starts are used up on the way.
            start = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == serviceName }
            start != null
        }
        // Robolectric only records a service start, so the service is created and started here
        // with the captured intent.
        val service = Robolectric.buildService(OngoingOrderStatusService::class.java, start).create().startCommand(0, 1).get()
        waitUntil { shadowOf(service).lastForegroundNotification?.bigContentView?.texts().orEmpty().contains("Заказ №$id") }
        val texts = shadowOf(service).lastForegroundNotification.bigContentView.texts()
        // putOrder sets the estimated time 90 minutes ahead, so the time left shown begins with "≈
        // 1 ч".
        assertTrue(texts.toString(), "Готовим" in texts && texts.any { it.startsWith("≈ 1 ч") })

        backend.cartState.setOrderStatus(id, "completed")
        // A second start (startId 2) makes the service read the now completed order.
        service.onStartCommand(null, 0, 2)
        waitUntil { shadowOf(service).isForegroundStopped }

        // Empties the stopped-service queue so the wait below sees only stops that come after
        // logout.
        while (shadowOf(app).nextStoppedService != null) Unit
        activity.clickText(activity.getString(R.string.action_profile_logout))
        waitUntil { generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == serviceName } }
    }
}
