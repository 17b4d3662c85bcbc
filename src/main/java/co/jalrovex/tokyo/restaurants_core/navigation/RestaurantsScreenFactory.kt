package co.jalrovex.tokyo.restaurants_core.navigation

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Lets other features open the restaurant screens without depending on the restaurants package.
 */
interface RestaurantsScreenFactory {

    /**
     * The pickup restaurant picker (list and map); [backArrowVisible] shows a toolbar with a back
     * arrow.
     */
    fun getRestaurantSelectionScreen(backArrowVisible: Boolean): SupportAppScreen
}
