package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.booking.CreateBookingFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The booking tab of the restaurant page (a child of the pager, not a router screen).
 */
object CreateBookingScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = CreateBookingFragment.newInstance()
}
