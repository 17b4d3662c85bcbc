package co.jalrovex.tokyo.cart_core.navigation

/**
 * Decides where the user goes when placing an order ends; the host of the place-order flow
 * implements it.
 */
interface PlaceOrderCoordinator {

    /**
     * The order was created and needs no online payment.
     */
    fun onPlaceOrderSuccess()

    /**
     * The order was created and must be paid on the payment page at [paymentUrl].
     */
    fun onPlaceOrderPaymentRequired(paymentUrl: String)

    /**
     * The user leaves the checkout for the menu.
     */
    fun onBackToMenu()
}
