/*
 * Navigation screen that builds the restaurants info container fragment, passing
 * listIsInitialScreen through, which is true unless a caller gives another value.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.RestaurantsInfoContainerFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

data class RestaurantsInfoScreen(
        private val listIsInitialScreen: Boolean = true
) : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantsInfoContainerFragment.newInstance(listIsInitialScreen)
}
