/*
 * A stateless singleton screen: each getFragment call builds a new RestaurantsListFragment through
 * its newInstance factory, so no fragment is kept here.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurants.list.RestaurantsListFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The list page of the restaurants tab.
 */
object RestaurantsListScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantsListFragment.newInstance()
}
