/*
 * A stateless singleton screen: each getFragment call builds a new RestaurantsSelectionMapFragment
 * through its newInstance factory, so no fragment is kept here.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.map.RestaurantsSelectionMapFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The map page of the pickup restaurant picker.
 */
object RestaurantsSelectionMapScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantsSelectionMapFragment.newInstance()
}
