/*
 * Holds one order ready for display: a text number, status, detail rows, products, a nullable
 * payment URL and two capability flags.
 */
package co.jalrovex.tokyo.cart_core.presentation.models

import co.jalrovex.tokyo.utils.presentation.model.TitleDescriptionModel

data class OrderDetailsModel(
    val number: String,
    val status: OrderStatusModel,
    val paymentUrl: String?,
    val details: List<TitleDescriptionModel>,
    val products: List<OrderProductModel>,
    val canBeRepeated: Boolean,
    val canMakePayment: Boolean
)
