package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * Only Pickup carries a discount value; NoPickup carries none.
 */
sealed class PickupDiscountEntity {

    object NoPickup : PickupDiscountEntity()
    data class Pickup(val discount: Double) : PickupDiscountEntity()
}
