package co.jalrovex.tokyo.catalog_core.domain.entities

/**
 * How an order reaches the customer. The backend sends the lowercase names ("courier", "pickup");
 * anything else is mapped to UNKNOWN by the callers.
 */
enum class DeliveryType {
    UNKNOWN,
    COURIER,
    PICKUP
}
