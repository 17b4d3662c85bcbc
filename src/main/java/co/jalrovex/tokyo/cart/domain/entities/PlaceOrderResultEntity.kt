/*
 * Bundles an order-creation response with its payment type, which may be absent.
 */
package co.jalrovex.tokyo.cart.domain.entities

import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType

data class PlaceOrderResultEntity(
    val response: OrderCreateResultEntity,
    val paymentType: PlaceOrderPaymentType?,
)
