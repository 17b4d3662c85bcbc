package co.jalrovex.tokyo.cart_core.domain.entities

sealed class FreeDeliveryInfoEntity {
    data class Delivery(val priceLeft: Double, val deliveryPrice: Double) : FreeDeliveryInfoEntity() {
        /**
         * Exact equality: only a priceLeft of exactly 0.0 means free delivery.
         */
        val freeDeliveryAvailable: Boolean get() = priceLeft == 0.0
    }

    object NoDelivery : FreeDeliveryInfoEntity()

    data class NoFreeDelivery(val deliveryPrice: Double) : FreeDeliveryInfoEntity()
}
