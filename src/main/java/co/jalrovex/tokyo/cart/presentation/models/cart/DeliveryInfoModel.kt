package co.jalrovex.tokyo.cart.presentation.models.cart

/**
 * The cart's delivery row: hidden (pickup, or not known yet), or the delivery price with an
 * optional hint about the sum left until free delivery.
 */
sealed class DeliveryInfoModel {

    object NoDeliveryPriceShown : DeliveryInfoModel()

    /**
     * [helper] is the hint under the price, null when there is nothing to add (free already, or
     * never free); [price] is the delivery price or the "free" label.
     */
    data class DeliveryRequired(
        val helper: String?,
        val price: String
    ) : DeliveryInfoModel() {

        val freeDeliveryLabel: String?
            get() = helper

        val deliveryPrice: String
            get() = price
    }
}
