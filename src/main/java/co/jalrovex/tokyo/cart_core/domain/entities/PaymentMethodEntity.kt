package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * How an order was paid, with its display name from the server.
 */
data class PaymentMethodEntity(
    val id: PaymentMethod,
    val name: String
)

/**
 * Server ids are these names in lower case. CARD and CASH are paid on receipt.
 */
enum class PaymentMethod {
    ONLINE,
    CARD,
    CASH,
    SBP,
    UNKNOWN
}
