package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.ui.cart.CartFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The cart: items, additions, promo code, totals and the way to checkout.
 */
object CartScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = CartFragment.newInstance()
}
