package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * An order's status as the server names it; [id] is UNKNOWN for ids the app does not know.
 */
data class OrderStatusEntity(
    val id: OrderStatus,
    val name: String
)

/**
 * Server ids are these names in lower case.
 */
enum class OrderStatus {
    NEW,
    AWAITING_PAYMENT,
    ACCEPTED,
    IN_PROGRESS,
    COMPLETED,
    CANCELLED,
    UNKNOWN
}
