package co.jalrovex.tokyo.cart_core.navigation

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Lets other features open the cart's screens without depending on the cart package.
 */
interface CartScreensFactory {

    /**
     * The cart.
     */
    fun getCartScreen(): SupportAppScreen

    /**
     * The list of the user's past orders.
     */
    fun getOrderHistoryScreen(): SupportAppScreen
}
