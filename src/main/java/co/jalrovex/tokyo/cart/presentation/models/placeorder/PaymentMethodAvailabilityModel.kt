/*
 * Pairs a payment type with its availability flag and an optional availability message.
 */
package co.jalrovex.tokyo.cart.presentation.models.placeorder

import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType

data class PaymentMethodAvailabilityModel(
    val paymentType: PlaceOrderPaymentType,
    val isAvailable: Boolean,
    val availabilityMessage: String?,
)
