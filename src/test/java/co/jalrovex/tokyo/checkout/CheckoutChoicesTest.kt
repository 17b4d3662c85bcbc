/*
 * Tests checkout choices beyond the defaults: a date and time picked in the third-party pickers, a
 * car added for pickup to the car, products packed into bags by simulated drops, and a promo gift
 * unavailable at the chosen time. Each test opens the cart or checkout with pickup at the
 * Tverskaya restaurant, makes its choice in the UI and places the order. It then reads the single
 * created order from the fake backend's cart state. A Robolectric shadow of DateFormat is
 * installed for the class so that the date picker can format its header.
 */
package co.jalrovex.tokyo.checkout

import android.content.ClipData
import android.view.DragEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.backend.account
import co.jalrovex.backend.cartState
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.allFragments
import co.jalrovex.tokyo.account.clickText
import co.jalrovex.tokyo.account.shown
import co.jalrovex.tokyo.account.view
import co.jalrovex.tokyo.account.waitForText
import co.jalrovex.tokyo.cart.CartTestScreens.await
import co.jalrovex.tokyo.cart.CartTestScreens.choosePickupAtTverskaya
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import co.jalrovex.tokyo.cart.ui.packaging.PackagingFragment
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderFragment
import co.jalrovex.tokyo.cart.ui.placeorder.time.TimeSelectionFragment
import co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.UnavailablePresentDialogFragment
import co.jalrovex.tokyo.cars.ui.addcar.AddCarDialogFragment
import co.jalrovex.tokyo.catalog.CatalogTestViews
import com.google.gson.JsonObject
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.time.LocalDate
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * Robolectric formats dates with the JVM's SimpleDateFormat, which lacks Android's stand-alone day letter 'c' that
 * the Russian pattern of the date picker's header holds; the pattern is taken from ICU as on a device, with 'E' for 'c'.
 */
@Implements(android.text.format.DateFormat::class)
class JvmDatePatternShadow {
    /**
     * getBestDateTimePattern is static on DateFormat, so the replacement lives in a companion
     * object with JvmStatic, where Robolectric finds it as a static method.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun getBestDateTimePattern(locale: Locale, skeleton: String): String =
            android.icu.text.DateTimePatternGenerator.getInstance(locale).getBestPattern(skeleton).replace('c', 'E')
    }
}

/**
 * The shadow applies only to the tests of this class.
 */
@Config(shadows = [JvmDatePatternShadow::class])
class CheckoutChoicesTest : CheckoutTest() {

    /**
     * Taken from the JVM's current date when the test instance is created; both the picker taps
     * and the final assertion use it.
     */
    private val tomorrow: LocalDate = LocalDate.now().plusDays(1)

    /** The time screen: a specific time, then the day in the date picker and the hour in the time picker, done. */
    private fun FragmentActivity.chooseTomorrowAt(hour: Int) {
        tap(R.id.containerDeliveryTime)
        await { shown<TimeSelectionFragment>() != null }
        tap(R.id.rbSpecificTime)
        tap(R.id.viewDateOverlay)
        await { shown<DatePickerDialog>() != null }
        shown<DatePickerDialog>()!!.apply {
            // The picker's month is zero-based, hence monthValue - 1; the day is chosen by calling
            // the picker's callback directly rather than by tapping a cell.
            onDayOfMonthSelected(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).click()
        }
        // Each picker must close before the next tap, so the next tap never lands on a dialog that
        // is still shown.
        await { shown<DatePickerDialog>() == null }
        tap(R.id.viewTimeOverlay)
        await { shown<TimePickerDialog>() != null }
        shown<TimePickerDialog>()!!.requireView().apply {
            // Sets the hour, with minute 0, on the radial layout itself before OK reads it.
            findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker).setTime(Timepoint(hour, 0))
            findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).click()
        }
        await { shown<TimePickerDialog>() == null }
        tap(R.id.btnDone)
        await { shown<TimeSelectionFragment>() == null }
    }

    /**
     * Matches by simple class name, for a fragment class this file does not import; isAdded skips
     * fragments already removed.
     */
    private fun fragmentShown(name: String, activity: FragmentActivity) =
        activity.allFragments().any { it.javaClass.simpleName == name && it.isAdded }

    /** Tomorrow at 12:00 picked in the date and time pickers is the created order's time. */
    @Test
    fun aDateAndTimeFromThePickersReachTheOrder() {
        val activity = openCheckout(101L to 2) { choosePickupAtTverskaya() }
        activity.chooseTomorrowAt(12)
        activity.payCash()
        activity.placeOrder()
        activity.await { backend.cartState.orders.isNotEmpty() }
        // The backend stores a time with an offset; converting it to the system zone gives back
        // the wall-clock time the pickers chose, for example tomorrow at 12:00.
        val time = OffsetDateTime.parse(backend.cartState.orders.single().get("estimated_delivery_time").asString)
        assertEquals(tomorrow.atTime(12, 0), time.atZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDateTime())
    }

    /** The car sheet of a pickup to the car: a car added from the sheet is chosen and the order carries it. */
    @Test
    fun aCarAddedInTheCarSheetIsChosenForThePickup() {
        // Seeds a saved car for the phone before checkout opens, so the car row starts on it and
        // the account holds two cars after the new one is added.
        backend.account.cars.getOrPut(phone) { mutableListOf() } += JsonObject().apply {
            addProperty("id", 700); addProperty("number", SAVED_CAR); addProperty("color", "Чёрный"); addProperty("model", "Lada")
        }
        val activity = openCheckout(101L to 2) { choosePickupAtTverskaya() }
        activity.chooseNearestTime()
        activity.payCash()
        activity.tap(R.id.cbTakeOrderToCar)
        // Ticking the take-to-car box must show the saved car as the current choice.
        activity.await { activity.view<TextView>(R.id.tvCarName)?.text?.toString() == SAVED_CAR }
        activity.tap(R.id.containerSelectedCar)
        activity.clickText(activity.getString(R.string.action_car_selection_new_car))
        activity.await { activity.shown<AddCarDialogFragment>() != null }
        activity.view<EditText>(R.id.etPlateNumber).setText("Е555КХ99")
        activity.view<EditText>(R.id.etColor).setText("Красный")
        activity.view<View>(R.id.btnSave).click()
        activity.await { activity.shown<AddCarDialogFragment>() == null }
        activity.clickText("Е555КХ99")
        // Tapping the new car's row must close the car selection dialog.
        activity.await { !fragmentShown("CarSelectionDialogFragment", activity) }
        activity.await { activity.view<TextView>(R.id.tvCarName)?.text?.toString() == "Е555КХ99" }
        activity.placeOrder()
        activity.await { backend.cartState.orders.isNotEmpty() }
        val car = backend.cartState.orders.single().getAsJsonObject("delivery").getAsJsonObject("car")
        assertEquals("Е555КХ99", car.get("number").asString)
        assertEquals("Красный", car.get("color").asString)
        assertEquals(2, backend.account.cars.getValue(phone).size)
    }

    /** Drops one unit of the first unpacked product on bag [index], as the end of a drag does. */
    private fun FragmentActivity.dropInBag(index: Int) {
        // Finds the first shown product cell that is a direct child of the products list; its tag
        // holds the package model whose id becomes the drag's clip text.
        val cell = CatalogTestViews.allViews().first { it.tag is PackageProductModel && it.isShown && (it.parent as? View)?.id == R.id.rvProducts }
        val clip = ClipData.newPlainText("product", (cell.tag as PackageProductModel).id.toString())
        // DragEvent.obtain is not public, so the overload with the most parameters is found by
        // reflection and its arguments are filled by type.
        val obtain = DragEvent::class.java.declaredMethods.filter { it.name == "obtain" }.maxByOrNull { it.parameterCount }!!
        var ints = 0
        val args = obtain.parameterTypes.map { type ->
            when (type) {
                // Only the first Int parameter, the action, gets ACTION_DROP, and any later Int
                // gets 0. Floats get 0, the Object slot gets the cell, and unmatched types get
                // null.
                Int::class.java -> if (ints++ == 0) DragEvent.ACTION_DROP else 0
                Float::class.java -> 0f
                Boolean::class.java -> false
                Any::class.java -> cell
                android.content.ClipDescription::class.java -> clip.description
                ClipData::class.java -> clip
                else -> null
            }
        }
        val event = obtain.apply { isAccessible = true }.invoke(null, *args.toTypedArray()) as DragEvent
        val bags = CatalogTestViews.allViews().first { it.id == R.id.rvPackages } as RecyclerView
        // Scrolls the bag into view and idles so that its view holder exists when it is looked up
        // by position.
        bags.scrollToPosition(index)
        co.jalrovex.tokyo.AppTestSupport.idle()
        val bag = bags.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.customRvPackage)
        // Reads the drag listener from View's private listener holder and calls it directly, since
        // no real drag runs in the test.
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(bag)
        (info.javaClass.getDeclaredField("mOnDragListener").apply { isAccessible = true }.get(info) as View.OnDragListener)
            .onDrag(bag, event)
        co.jalrovex.tokyo.AppTestSupport.idle()
    }

    /** Both units of a cart item go into two bags; the cart's packing row counts them and the order carries the bags. */
    @Test
    fun cartItemsPackedInTwoBagsReachTheOrder() {
        val activity = openCart(101L to 2) { choosePickupAtTverskaya() }
        activity.clickText(activity.getString(R.string.label_cart_packing))
        // Waits for a product cell as well as the screen, because dropInBag needs a shown cell.
        activity.await { activity.shown<PackagingFragment>() != null && CatalogTestViews.allViews().any { it.tag is PackageProductModel && it.isShown } }
        activity.dropInBag(0)
        activity.tap(R.id.btnAddPackage)
        // The second bag must exist before the second drop targets index 1.
        activity.await { (CatalogTestViews.allViews().first { it.id == R.id.rvPackages } as RecyclerView).adapter?.itemCount == 2 }
        activity.dropInBag(1)
        activity.tap(R.id.btnDone)
        activity.await { activity.shown<PackagingFragment>() == null }
        // The cart's packing row must report the two bags.
        activity.waitForText("2 пакета")
        activity.tap(R.id.btnPlaceOrder)
        activity.await { activity.shown<PlaceOrderFragment>() != null }
        activity.chooseNearestTime()
        activity.payCash()
        activity.placeOrder()
        activity.await { backend.cartState.orders.isNotEmpty() }
        val bags = backend.cartState.orders.single().getAsJsonArray("bags")
        assertEquals(2, bags.size())
        // Each bag holds a single item with quantity 1, so the two units are split one per bag.
        assertTrue(bags.all { it.asJsonObject.getAsJsonArray("items").single().asJsonObject.get("quantity").asInt == 1 })
    }

    /** The promo code's gift is for today only: a time tomorrow shows the unavailable-gifts sheet; removing the promo lets the order go. */
    @Test
    fun aGiftUnavailableAtTheChosenTimeIsDroppedWithThePromo() {
        val activity = openCheckout(101L to 2, gift = true) { choosePickupAtTverskaya() }
        activity.payCash()
        activity.chooseTomorrowAt(13)
        activity.await { activity.shown<UnavailablePresentDialogFragment>() != null }
        activity.waitForText("Мисо-суп")
        // Title, text and the gift only: the rolls' pickup price is no present.
        assertEquals(3, activity.view<RecyclerView>(R.id.rvProducts).adapter!!.itemCount)
        activity.tap(R.id.btnRemovePromo)
        activity.await { activity.shown<UnavailablePresentDialogFragment>() == null }
        // The cart is keyed by "user:" plus the phone; removing the promo must clear the coupon in
        // the backend.
        assertNull(backend.cartState.carts.getValue("user:$phone").coupon)
        activity.placeOrder()
        activity.await { backend.cartState.orders.isNotEmpty() }
        val order = backend.cartState.orders.single()
        // No item with id 301 may reach the order.
        assertTrue(order.getAsJsonArray("items").none { it.asJsonObject.get("id").asLong == 301L })
    }

    private companion object {
        /**
         * The plate number of the seeded car; the car row must show it before a new car is added.
         */
        const val SAVED_CAR = "В777ОР77"
    }
}
