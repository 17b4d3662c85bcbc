package co.jalrovex.tokyo.checkout

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.jalrovex.backend.CartContents
import co.jalrovex.backend.CartLine
import co.jalrovex.backend.account
import co.jalrovex.backend.cartState
import co.jalrovex.backend.normalizePhone
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.TEST_PHONE
import co.jalrovex.tokyo.account.clickText
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.account.openTab
import co.jalrovex.tokyo.account.shown
import co.jalrovex.tokyo.cart.CartTestScreens.await
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.hasText
import co.jalrovex.tokyo.cart.ui.cart.CartFragment
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderFragment
import co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.PaymentTypeSelectionFragment
import co.jalrovex.tokyo.cart.ui.placeorder.time.TimeSelectionFragment
import co.jalrovex.tokyo.catalog.CatalogTestViews
import co.jalrovex.tokyo.delivery_address.ui.addressselection.DeliveryAddressSelectionDialogFragment
import com.google.gson.JsonObject

/** A checkout test: the user's cart is filled in the stand-in, then the app is opened, logged in, cart → place order. */
abstract class CheckoutTest : AppTest() {

    val phone = normalizePhone(TEST_PHONE)

    /** Saves a delivery address of the user in the stand-in. */
    fun savedAddress(id: Long, street: String, house: String) {
        backend.account.addresses.getOrPut(phone) { mutableListOf() } += JsonObject().apply {
            addProperty("id", id); addProperty("city", "Москва"); addProperty("street", street)
            addProperty("house", house); addProperty("entry", "1"); addProperty("floor", "2")
            addProperty("apartment", "3"); addProperty("private_house", false)
        }
    }

    /** Catalog home, logged in: the address row's sheet, once its list has loaded, picks the saved address on [street]. */
    fun FragmentActivity.deliverTo(street: String) {
        clickText(getString(R.string.label_catalog_select_delivery_address))
        await { shown<DeliveryAddressSelectionDialogFragment>() != null && hasText(street) }
        clickText(street)
        await { shown<DeliveryAddressSelectionDialogFragment>() == null && hasText(street) && allViewsShownWithId(R.id.rvCatalog) }
    }

    private fun allViewsShownWithId(id: Int) = CatalogTestViews.allViews().any { it.id == id && it.isShown }

    /**
     * Fills the user's cart (product id to quantity, a sauce chosen; [gift]: the GIFT promo code with its gift line),
     * logs in on the catalog home, where [onCatalog] picks the address or restaurant, then opens the cart from the
     * catalog's cart widget.
     */
    fun openCart(vararg products: Pair<Long, Int>, gift: Boolean = false, onCatalog: FragmentActivity.() -> Unit): FragmentActivity {
        backend.cartState.carts["user:$phone"] = CartContents().apply {
            products.forEachIndexed { i, (id, q) -> lines += CartLine(i + 1L, id, q, isRecommended = false) }
            if (gift) { coupon = "GIFT"; lines += CartLine(99, 301, 1, isRecommended = false, isGift = true) }
            additions[1] = 1
        }
        val activity = launch().get()
        loginThroughTheApp(activity)
        activity.openTab(R.id.tab_menu)
        activity.onCatalog()
        activity.tap(R.id.cartWidget)
        activity.await { activity.shown<CartFragment>() != null }
        return activity
    }

    /** [openCart], then "place order" opens the checkout form. */
    fun openCheckout(vararg products: Pair<Long, Int>, gift: Boolean = false, onCatalog: FragmentActivity.() -> Unit): FragmentActivity {
        val activity = openCart(*products, gift = gift, onCatalog = onCatalog)
        activity.tap(R.id.btnPlaceOrder)
        activity.await { activity.shown<PlaceOrderFragment>() != null }
        return activity
    }

    /** Waits for a shown (and enabled) view of [id] and taps it. */
    fun FragmentActivity.tap(id: Int) {
        await { CatalogTestViews.allViews().any { it.id == id && it.isShown && it.isEnabled } }
        CatalogTestViews.allViews().last { it.id == id && it.isShown }.click()
    }

    fun FragmentActivity.chooseNearestTime() {
        tap(R.id.containerDeliveryTime)
        await { shown<TimeSelectionFragment>() != null }
        tap(R.id.rbNearestTime)
        tap(R.id.btnDone)
        await { shown<TimeSelectionFragment>() == null }
    }

    fun FragmentActivity.openPaymentTypes(type: String) {
        tap(R.id.containerPaymentType)
        await { shown<PaymentTypeSelectionFragment>() != null }
        CatalogTestViews.clickText(type)
    }

    /** Cash without change. */
    fun FragmentActivity.payCash() {
        openPaymentTypes("Наличными")
        CatalogTestViews.waitForId<View>(R.id.cbNoChange).click()
        tap(R.id.btnDone)
        await { shown<PaymentTypeSelectionFragment>() == null }
    }

    /** One person with chopsticks (without persons the calculation asks for them); "+" is enabled once the maximum is known. */
    fun FragmentActivity.onePerson() {
        await { findViewById<View>(R.id.containerChopsticks)?.findViewById<View>(R.id.btnIncrease)?.run { isShown && isEnabled } == true }
        findViewById<View>(R.id.containerChopsticks).findViewById<View>(R.id.btnIncrease).click()
        await { findViewById<View>(R.id.containerChopsticks).findViewById<TextView>(R.id.tvQuantityValue).text.toString() == "1" }
    }

    /** [onePerson], then "place order" once the calculation with the person has given its sum (a tap before it finds no person). */
    fun FragmentActivity.placeOrder() {
        onePerson()
        await { findViewById<TextView>(R.id.btnPlaceOrder).text.startsWith(getString(R.string.action_place_order, "")) }
        tap(R.id.btnPlaceOrder)
    }
}
