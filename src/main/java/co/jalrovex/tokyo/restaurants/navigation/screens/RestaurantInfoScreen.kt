package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantInfoFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The info tab of the restaurant page. Its key is the page's own, so going back to it on a router
 * returns to the restaurant page that holds the tab.
 */
object RestaurantInfoScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = RestaurantInfoFragment.newInstance()

    override fun getScreenKey(): String = RestaurantInfoPagerScreen::class.java.name
}
