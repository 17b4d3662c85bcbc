/*
 * Pairs an ordered product with its quantity, unit price and line total.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

data class OrderHistoryProductEntity(
    val product: ProductEntity,
    val quantity: Int,
    val priceItem: Double,
    val priceTotal: Double
)
