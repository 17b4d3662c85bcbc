package co.jalrovex.tokyo.cart.navigation

import co.jalrovex.tokyo.cart.navigation.screens.CartScreen
import co.jalrovex.tokyo.cart.navigation.screens.OrderHistoryScreen
import co.jalrovex.tokyo.cart_core.navigation.CartScreensFactory

import ru.terrakok.cicerone.android.support.SupportAppScreen

import javax.inject.Inject

/**
 * The cart's screens for features that can't depend on the cart package.
 */
class TkyCartScreensFactory @Inject constructor() : CartScreensFactory {

    override fun getCartScreen(): SupportAppScreen = CartScreen

    override fun getOrderHistoryScreen(): SupportAppScreen = OrderHistoryScreen
}
