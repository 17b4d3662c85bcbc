package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.productslist.ProductsListFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The products list inside a booking's pre-order flow, over the booked restaurant's menu.
 */
object BookingProductsListScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = ProductsListFragment.newInstance(isBooking = true)
}
