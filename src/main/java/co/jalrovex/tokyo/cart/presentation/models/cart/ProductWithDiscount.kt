/*
 * Pairs a ProductEntity with an optional discount percent that defaults to null when omitted.
 */
package co.jalrovex.tokyo.cart.presentation.models.cart

import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

data class ProductWithDiscount(
    val product: ProductEntity,
    val discountPercent: Int? = null
)
