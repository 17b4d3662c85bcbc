/*
 * Navigation screen that builds the restaurants selection container fragment, passing
 * backArrowVisible through; unlike the info screen, this flag has no default.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.RestaurantsSelectionContainerFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

data class RestaurantsSelectionScreen(
        private val backArrowVisible: Boolean
) : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantsSelectionContainerFragment.newInstance(backArrowVisible)
}
