/*
 * Builds a new OrderHistoryFragment each time this screen is navigated to.
 */
package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.ui.orderhistory.OrderHistoryFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The list of the user's past orders.
 */
object OrderHistoryScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = OrderHistoryFragment.newInstance()
}
