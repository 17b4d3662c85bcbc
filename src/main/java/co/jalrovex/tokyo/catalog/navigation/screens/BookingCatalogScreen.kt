package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.booking.BookingCatalogFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The first screen of a booking's pre-order flow: the booked restaurant's categories.
 */
object BookingCatalogScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = BookingCatalogFragment.newInstance()
}
