package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * Only Pickup carries a discount value; NoPickup carries none.
 */
sealed class PickupDiscountEntity {

    object NoPickup : PickupDiscountEntity()
    data class Pickup(val discount: Double) : PickupDiscountEntity()

    companion object {
        /**
         * The restaurant's pickup discount in percent; none when it is 0.
         */
        fun from(info: OrderDeliveryInfoEntity): PickupDiscountEntity {
            return if (info.pickupDiscountPercent > 0.0) Pickup(info.pickupDiscountPercent) else NoPickup
        }
    }
}
