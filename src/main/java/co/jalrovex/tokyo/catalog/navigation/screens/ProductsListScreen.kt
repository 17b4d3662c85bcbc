package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.productslist.ProductsListFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The products of the category selected in the catalog's filters.
 */
object ProductsListScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = ProductsListFragment.newInstance(isBooking = false)
}
