/*
 * Navigation screen that builds the restaurant info pager fragment from a restaurant id and a
 * selected tab; being a data class, screens with equal values compare equal.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantInfoPagerFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

data class RestaurantInfoPagerScreen(
        private val restaurantId: Long,
        private val selectedTab: Int
) : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantInfoPagerFragment.newInstance(restaurantId, selectedTab)
}
