/*
 * Present wrapping a ProductEntity with a promocode, a discount percentage and a discount price
 * held as Double.
 */
package co.jalrovex.tokyo.advent.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

data class ProductPresent(
    val product: ProductEntity,
    val promocode: String,
    val discountPercentage: Int,
    val discountPrice: Double,
    override val giftName: String,
    override val conditions: String?
) : PresentDetailsEntity(giftName, conditions)
