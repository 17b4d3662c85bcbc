package co.jalrovex.tokyo.cart.navigation

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.tokyo.cart.navigation.screens.PlaceOrderResultScreen
import co.jalrovex.tokyo.cart_core.navigation.PlaceOrderCoordinator

import javax.inject.Inject

/**
 * Ends the checkout flow it is bound in: the flow's screens are replaced by the result screen,
 * which shows the outcome (success sheet, payment page) and then leaves the flow. Back can't
 * return to the filled form.
 */
class PlaceOrderFlowCoordinator @Inject constructor(
    private val router: FlowRouter
) : PlaceOrderCoordinator {

    override fun onPlaceOrderSuccess() {
        router.newRootScreen(PlaceOrderResultScreen(PlaceOrderResult.SUCCESS))
    }

    override fun onPlaceOrderPaymentRequired(paymentUrl: String) {
        router.newRootScreen(PlaceOrderResultScreen(PlaceOrderResult.PAYMENT_REQUIRED, paymentUrl))
    }

    override fun onBackToMenu() {
        router.newRootScreen(PlaceOrderResultScreen(PlaceOrderResult.BACK_TO_MENU))
    }
}
