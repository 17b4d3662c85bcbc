/*
 * A stateless singleton screen: each getFragment call builds a new RestaurantsInfoMapFragment
 * through its newInstance factory, so no fragment is kept here.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.map.RestaurantsInfoMapFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The map page of the restaurants tab.
 */
object RestaurantsInfoMapScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantsInfoMapFragment.newInstance()
}
