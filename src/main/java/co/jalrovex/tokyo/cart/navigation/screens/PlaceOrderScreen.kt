package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The order form, the first screen of the checkout flow.
 */
object PlaceOrderScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = PlaceOrderFragment.newInstance()
}
