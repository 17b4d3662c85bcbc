package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.navigation.PlaceOrderResult
import co.jalrovex.tokyo.cart.ui.placeorder.PlaceOrderResultFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The end of the checkout flow: shows [result] (the success sheet, or the payment page at
 * [paymentUrl]) and then leaves the flow.
 */
class PlaceOrderResultScreen(
    private val result: PlaceOrderResult,
    private val paymentUrl: String? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment = PlaceOrderResultFragment.newInstance(result, paymentUrl)
}
