package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * A courier delivery; [comment] is the address's additional info (entrance, floor, apartment).
 */
data class Courier(
    val address: String?,
    val comment: String?
) : OrderDeliveryAddress() {

    val additional: String?
        get() = comment
}
