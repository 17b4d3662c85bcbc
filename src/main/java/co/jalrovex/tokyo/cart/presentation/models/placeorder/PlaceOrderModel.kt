/*
 * Models the place-order screen as either a delivery or a pickup order. Both variants pass the
 * shared don't-call flags up to the sealed parent. Each adds address, time and payment cards, and
 * pickup also adds take-to-car details.
 */
package co.jalrovex.tokyo.cart.presentation.models.placeorder

/**
 * The parent properties are open so that each data class can override them and forward the same
 * values to this constructor.
 */
sealed class PlaceOrderModel(
    open val enableDontCallToConfirmOption: Boolean,
    open val dontCall: Boolean,
) {
    data class Delivery(
        override val dontCall: Boolean,
        val deliveryAddress: DeliveryAddressModel?,
        val deliveryTime: PlaceOrderCardModel,
        val paymentType: PlaceOrderCardModel,
        override val enableDontCallToConfirmOption: Boolean,
    ) : PlaceOrderModel(
        dontCall = dontCall,
        enableDontCallToConfirmOption = enableDontCallToConfirmOption,
    )

    /**
     * The type does not tie takeOrderToCar to supportsTakeToCar or to a non-null selectedCar.
     */
    data class Pickup(
        override val dontCall: Boolean,
        val pickupAddress: PlaceOrderCardModel?,
        val pickupTime: PlaceOrderCardModel,
        val paymentType: PlaceOrderCardModel,
        val takeOrderToCar: Boolean,
        val supportsTakeToCar: Boolean,
        val selectedCar: PlaceOrderCardModel?,
        override val enableDontCallToConfirmOption: Boolean,
    ) : PlaceOrderModel(
        dontCall = dontCall,
        enableDontCallToConfirmOption = enableDontCallToConfirmOption,
    )
}
