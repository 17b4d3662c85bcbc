/*
 * Implements the shared screen factory for other features: a request for the restaurant selection
 * screen returns a RestaurantsSelectionScreen carrying whether its back arrow is shown.
 */
package co.jalrovex.tokyo.restaurants.navigation

import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantsSelectionScreen
import co.jalrovex.tokyo.restaurants_core.navigation.RestaurantsScreenFactory
import javax.inject.Inject
import ru.terrakok.cicerone.android.support.SupportAppScreen

class RestaurantsScreenFactoryImpl @Inject constructor() : RestaurantsScreenFactory {

    override fun getRestaurantSelectionScreen(backArrowVisible: Boolean): SupportAppScreen =
        RestaurantsSelectionScreen(backArrowVisible)
}
