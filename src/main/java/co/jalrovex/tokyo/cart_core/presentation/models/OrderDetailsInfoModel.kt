/*
 * Pairs a Long order number with a flag marking whether the order is new.
 */
package co.jalrovex.tokyo.cart_core.presentation.models

data class OrderDetailsInfoModel(
    val orderNumber: Long,
    val isNewOrder: Boolean
)
