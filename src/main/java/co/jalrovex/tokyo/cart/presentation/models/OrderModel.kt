/*
 * Holds one order's display data: number and date text, optional address, payment text, ordered
 * products, and whether the order can be repeated.
 */
package co.jalrovex.tokyo.cart.presentation.models

import co.jalrovex.tokyo.cart_core.presentation.models.OrderProductModel
import co.jalrovex.tokyo.cart_core.presentation.models.OrderStatusModel

data class OrderModel(
    val rawOrderNumber: Long,
    val number: String,
    val status: OrderStatusModel,
    val createdAt: String,
    val addressInfo: String?,
    val paymentInfo: String,
    val products: List<OrderProductModel>,
    val canBeRepeated: Boolean,
)
