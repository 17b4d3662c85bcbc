package co.jalrovex.tokyo.cart

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import co.jalrovex.backend.cartState
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.cart.CartTestScreens.addFromProductCard
import co.jalrovex.tokyo.cart.CartTestScreens.await
import co.jalrovex.tokyo.cart.CartTestScreens.choosePickupAtTverskaya
import co.jalrovex.tokyo.cart.CartTestScreens.openCartFromWidget
import co.jalrovex.tokyo.cart.CartTestScreens.touch
import co.jalrovex.tokyo.catalog.CatalogTestViews
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderFlowFragment
import co.jalrovex.tokyo.cart.ui.sauces_reminder.AddSaucesReminderDialogFragment
import co.jalrovex.tokyo.cart_core.ui.stoplist.CartProductsInStopListDialogFragment
import co.jalrovex.tokyo.checkout.CheckoutTest
import co.jalrovex.tokyo.delivery_address.ui.addressselection.DeliveryAddressSelectionDialogFragment
import co.jalrovex.tokyo.account.clickText
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.hasText
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.find
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.rowWithText
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.shown
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.view
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.viewsOf
import com.zerobranch.layout.SwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cart tests; [CheckoutTest] gives the logged-in cart with a delivery address. */
class CartTest : CheckoutTest() {

    /** The test's cart: the newest one (a late request of the previous test's app may have made an older one). */
    private fun guestCart() = backend.cartState.carts.values.lastOrNull { it.lines.isNotEmpty() } ?: co.jalrovex.backend.CartContents()

    private fun openCartWithPhiladelphia() = launch().get().apply {
        choosePickupAtTverskaya()
        addFromProductCard("Роллы", "Филадельфия")
        openCartFromWidget()
        // The add has reached the backend and "place order" is enabled again.
        await { guestCart().lines.isNotEmpty() && viewsOf(R.id.btnPlaceOrder).any { it.isEnabled } }
        await {
            view<androidx.recyclerview.widget.RecyclerView>(R.id.rvCart).scrollToPosition(0)
            idle()
            hasText("Филадельфия")
        }
    }

    /** Scrolls the cart list (down, then again from the top) until [text] shows and [shown] holds. */
    private fun androidx.fragment.app.FragmentActivity.scrollCartTo(text: String, shown: () -> Boolean = { true }) = await {
        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.rvCart)
        if (list.canScrollVertically(1)) list.scrollBy(0, 150) else list.scrollToPosition(0)
        idle()
        hasText(text) && shown()
    }

    private fun androidx.fragment.app.FragmentActivity.deliveryPrice(price: String) =
        viewsOf(R.id.tvDeliveryPrice).any { (it as android.widget.TextView).text == price }

    /** Types [code] in the promo field and applies it with the apply button, or with the keyboard's done; [refold] folds the row and opens it again before. */
    private fun androidx.fragment.app.FragmentActivity.typePromoCode(code: String, done: Boolean = false, refold: Boolean = false) {
        await {
            (view<View>(R.id.rvCart) as androidx.recyclerview.widget.RecyclerView).scrollBy(0, 200)
            idle()
            CatalogTestViews.allViews().any { it.id == R.id.tvPromoCode && it.isShown }
        }
        if (viewsOf(R.id.etPromo).isEmpty()) view<View>(R.id.tvPromoCode).click()
        await { viewsOf(R.id.etPromo).isNotEmpty() }
        view<EditText>(R.id.etPromo).setText(code)
        idle()
        if (refold) repeat(2) { view<View>(R.id.tvPromoCode).click(); idle() }
        if (done) view<EditText>(R.id.etPromo).onEditorAction(EditorInfo.IME_ACTION_DONE) else view<View>(R.id.btnApplyPromo).click()
    }

    /** A finger on + raises the quantity, a promo code (keyboard's done) gives its discount and is removed, and a guest placing the order is asked to log in. */
    @Test
    fun cartChangesQuantityAppliesAPromoCodeAndAsksAGuestToLogIn() {
        val activity = openCartWithPhiladelphia()

        // Touched through the row, as a finger does: the delete button under the row must not take it.
        val row = activity.rowWithText("Филадельфия") as ViewGroup
        val plus = row.find(R.id.btnIncrease).let { b -> Rect().also { b.getDrawingRect(it); row.offsetDescendantRectToMyCoords(b, it) } }
        row.touch(plus.exactCenterX(), plus.exactCenterX(), y = plus.exactCenterY())
        activity.await { guestCart().lines.singleOrNull()?.quantity == 2 }

        // Folding the row and opening it again keeps the typed code.
        activity.typePromoCode("SALE10", done = true, refold = true)
        // 2 × 499 ₽ (pickup price), 10 % off: 99 ₽ saved.
        activity.await { guestCart().coupon == "SALE10" && activity.hasText("Промокод SALE10") && activity.hasText("-99 ₽") }
        activity.view<View>(R.id.btnApplyPromoRemove).click()
        activity.await { guestCart().coupon == null && !activity.hasText("-99 ₽") }

        activity.view<View>(R.id.btnPlaceOrder).click()
        activity.await { activity.shown<LoginPhoneFragment>() != null }
    }

    /** The clear action, confirmed in its dialog, empties the backend's cart and shows the empty state. */
    @Test
    fun clearingTheCartEmptiesIt() {
        val activity = openCartWithPhiladelphia()
        val cart = guestCart()

        activity.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_clear, 0)
        idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).click()

        activity.await { backend.served.contains("POST api/cart/clear") && activity.hasText("В корзине пока пусто") }
        assertTrue(backend.cartState.carts.values.none { it === cart })
    }

    /** A guest logging in from "place order" with a stop-listed item gets the stop-list sheet first. */
    @Test
    fun placingAnOrderWithAStopListedItemShowsTheStopList() {
        val activity = openCartWithPhiladelphia()
        backend.array("products").map { it.asJsonObject }.first { it.get("id").asLong == 101L }.addProperty("available_quantity", 0)

        activity.view<View>(R.id.btnPlaceOrder).click()
        loginThroughTheApp(activity, sheetOpening = true)

        activity.await { activity.shown<CartProductsInStopListDialogFragment>() != null }
    }

    /** With sauces on offer but none taken, "place order" shows the reminder; continue opens checkout. */
    @Test
    fun placingAnOrderWithoutSaucesShowsTheReminderFirst() {
        val activity = openCartWithPhiladelphia()
        activity.view<View>(R.id.btnPlaceOrder).click()
        loginThroughTheApp(activity, sheetOpening = true)

        activity.await { activity.shown<AddSaucesReminderDialogFragment>() != null }
        activity.view<View>(R.id.btnContinue).click()
        activity.await { activity.shown<PlaceOrderFlowFragment>() != null }
    }

    /** + on a sauce (an additive) puts it in the backend's cart. */
    @Test
    fun aSauceIsAddedFromTheCart() {
        val activity = openCartWithPhiladelphia()
        activity.scrollCartTo("Соевый соус")

        activity.rowWithText("Соевый соус").find(R.id.btnIncrease).click()

        activity.await { guestCart().additions[1] == 1 }
    }

    /** An unknown promo code is refused with the backend's message and the cart keeps no coupon. */
    @Test
    fun unknownPromoCodeShowsTheBackendsError() {
        val activity = openCartWithPhiladelphia()

        activity.typePromoCode("NOPE")

        activity.await { backend.served.contains("POST api/cart/activate_coupon") }
        activity.await { CatalogTestViews.shownTexts().any { it.contains("Промокод NOPE не найден") } }
        assertEquals(null, guestCart().coupon)
    }

    /** A row swiped to the left reveals Delete; tapping it takes the product out of the cart. */
    @Test
    fun swipingARowRevealsDeleteWhichRemovesTheProduct() {
        val activity = openCartWithPhiladelphia()
        val cart = guestCart()
        val row = activity.rowWithText("Филадельфия") as SwipeLayout
        val w = row.width.toFloat()

        row.touch(w * 0.9f, w * 0.6f, w * 0.1f, w * 0.1f)
        assertTrue(row.isRightOpen)
        row.touch(w - 10, w - 10)

        activity.await { cart.lines.isEmpty() && activity.hasText("В корзине пока пусто") }
    }

    /** Delivering to Moscow (150 ₽, free from 1 500 ₽), 2 × 549 ₽ leave 402 ₽ to go; a third one makes it free. */
    @Test
    fun theDeliveryHintFollowsTheFreeDeliveryThreshold() {
        savedAddress(500, "улица Арбат", "10")
        val activity = openCart(101L to 2) { deliverTo("улица Арбат") }

        activity.scrollCartTo("До бесплатной доставки 402 ₽") { activity.deliveryPrice("150 ₽") }
        activity.scrollCartTo("Филадельфия")
        activity.rowWithText("Филадельфия").find(R.id.btnIncrease).click()

        activity.await { backend.cartState.carts.getValue("user:$phone").lines.single().quantity == 3 }
        activity.scrollCartTo("Доставка") { activity.deliveryPrice("Бесплатно") && !activity.hasText("До бесплатной доставки") }
    }
}
