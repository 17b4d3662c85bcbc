package co.jalrovex.tokyo.cart.navigation

/**
 * How the checkout flow ends.
 */
enum class PlaceOrderResult {
    /** The order was created and needs no online payment: the success sheet is shown. */
    SUCCESS,

    /** The order was created and is paid on the payment page, which is opened. */
    PAYMENT_REQUIRED,

    /** The user leaves the checkout for the menu. */
    BACK_TO_MENU
}
