package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderFlowFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The checkout flow; it starts on the order form (PlaceOrderScreen).
 */
object PlaceOrderFlowScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = PlaceOrderFlowFragment.newInstance()
}
