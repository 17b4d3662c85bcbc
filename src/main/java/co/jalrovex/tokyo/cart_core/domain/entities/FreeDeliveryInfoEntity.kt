/*
 * Describes a cart's free-delivery state; from returns NoFreeDelivery when the delivery terms
 * exclude it, otherwise Delivery with the amount still to order.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

sealed class FreeDeliveryInfoEntity {
    data class Delivery(val priceLeft: Double, val deliveryPrice: Double) : FreeDeliveryInfoEntity() {
        /**
         * Exact equality works because from clamps every shortfall to 0.0.
         */
        val freeDeliveryAvailable: Boolean get() = priceLeft == 0.0
    }

    object NoDelivery : FreeDeliveryInfoEntity()

    data class NoFreeDelivery(val deliveryPrice: Double) : FreeDeliveryInfoEntity()

    companion object {
        /**
         * What is left to order for free delivery, from the cart total and the address's delivery
         * terms.
         */
        fun from(cart: CartEntity, info: OrderDeliveryInfoEntity): FreeDeliveryInfoEntity {
            return if (info.withoutFreeDelivery) {
                NoFreeDelivery(info.deliveryPrice)
            } else {
                // A threshold of 50.0 and a cart of 60.0 give -10.0, which is clamped to 0.0.
                val priceLeft = (info.minProductsPriceForFreeDelivery - cart.price).coerceAtLeast(0.0)
                Delivery(priceLeft, info.deliveryPrice)
            }
        }
    }
}
