/*
 * A stateless singleton screen: each getFragment call builds a new
 * RestaurantsListSelectionFragment through its newInstance factory, so no fragment instance is
 * kept here.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.list.RestaurantsListSelectionFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The list page of the pickup restaurant picker.
 */
object RestaurantsListSelectionScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantsListSelectionFragment.newInstance()
}
