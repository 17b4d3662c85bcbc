package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * The payment types offered when placing an order. Server ids are these names in lower case.
 */
enum class PlaceOrderPaymentType {
    ONLINE,
    CASH,
    CARD,
    SBP
}
