package co.jalrovex.tokyo.cart

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.cart.ui.cart.CartFragment
import co.jalrovex.tokyo.catalog.CatalogTestViews
import co.jalrovex.tokyo.catalog.ui.productcard.ProductCardDialogFragment
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.hasText
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.shown
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.view
import co.jalrovex.tokyo.restaurants.RestaurantsTestViews.viewsOf
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantLightSelectionDialogFragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.RestaurantsSelectionContainerFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView

/** The steps a user takes to fill the cart and open it: pickup at a restaurant, a product from its card, the cart widget. */
object CartTestScreens {

    /** [waitUntil], failing with what the screen shows and what the app asked the backend. */
    fun FragmentActivity.await(condition: () -> Boolean) = try {
        waitUntil(condition = condition)
    } catch (e: IllegalStateException) {
        throw AssertionError("shown: ${CatalogTestViews.shownTexts()}\nfragments: " +
            co.jalrovex.tokyo.restaurants.RestaurantsTestViews.fragments(this).map { it.javaClass.simpleName } +
            "\nviews: " + CatalogTestViews.allViews().filter { it.isShown && it.id != View.NO_ID }.map { runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault("?") + ":" + it.javaClass.simpleName + ":" + it.width + "x" + it.height } +
            "\nserved: ${co.jalrovex.tokyo.AppTestSupport.backend.served}", e)
    }

    const val TVERSKAYA = "Токио на Тверской"

    /** Taps a half of the catalog's delivery / pickup switch. */
    fun tapSwitch(switch: View, index: Int) {
        val time = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, switch.width / 4f * (index * 2 + 1), 5f, 0))
        idle()
    }

    /** Catalog home → pickup → the restaurant's pin on the map → "pickup here". */
    fun FragmentActivity.choosePickupAtTverskaya() {
        await {
            (view<View>(R.id.rvCatalog) as androidx.recyclerview.widget.RecyclerView).scrollToPosition(0)
            idle()
            viewsOf(R.id.sbCatalogType).isNotEmpty()
        }
        tapSwitch(view(R.id.sbCatalogType), 1)
        await { shown<RestaurantsSelectionContainerFragment>() != null && hasText(TVERSKAYA) }
        view<View>(R.id.btnMap).click()
        val map = view<MapView>(R.id.mapView).mapWindow.map
        await { map.mapObjects.placemarks.isNotEmpty() }
        map.tap(Point(55.7601, 37.6093))
        await { shown<RestaurantLightSelectionDialogFragment>() != null && viewsOf(R.id.btnPickupHere).isNotEmpty() }
        view<View>(R.id.btnPickupHere).click()
        await { shown<RestaurantsSelectionContainerFragment>() == null }
        await { CatalogTestViews.shownTexts().any { it.contains("Тверская ул., 12") } }
    }

    /** Opens the category, the product's card, and adds it; the card is closed again. */
    fun FragmentActivity.addFromProductCard(category: String, product: String) {
        CatalogTestViews.clickText(category)
        CatalogTestViews.clickText(product)
        // The card's add acts once the product's details have loaded (its description shows).
        await { shown<ProductCardDialogFragment>() != null && viewsOf(R.id.btnAddToCart).isNotEmpty() && viewsOf(R.id.tvProductDescription).isNotEmpty() }
        view<View>(R.id.btnAddToCart).click()
        await { shown<ProductCardDialogFragment>() == null || viewsOf(R.id.btnAddToCart).isEmpty() }
        shown<ProductCardDialogFragment>()?.dismiss()
        idle()
    }

    /** Taps the cart widget (shown once the cart holds something) and waits for the cart screen. */
    fun FragmentActivity.openCartFromWidget(): CartFragment {
        await { CatalogTestViews.allViews().any { it is co.jalrovex.tokyo.cart_core.ui.CartWidget && it.isShown } }
        CatalogTestViews.allViews().last { it is co.jalrovex.tokyo.cart_core.ui.CartWidget && it.isShown }.click()
        await { shown<CartFragment>() != null }
        return shown<CartFragment>()!!
    }

    /** A finger on this view at [y] (half its height): down at the first x, moving through the others, up at the last. */
    fun View.touch(vararg xs: Float, y: Float = height / 2f) {
        val time = SystemClock.uptimeMillis()
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, action, x, y, 0))
        }
        CatalogTestViews.settle(300)
    }
}
