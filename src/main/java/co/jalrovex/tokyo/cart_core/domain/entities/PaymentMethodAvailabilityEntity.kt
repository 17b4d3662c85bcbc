/*
 * Pairs a payment method with its availability and an optional message.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

data class PaymentMethodAvailabilityEntity(
    val paymentMethod: PlaceOrderPaymentType,
    val available: Boolean,
    val availabilityMessage: String?,
)
