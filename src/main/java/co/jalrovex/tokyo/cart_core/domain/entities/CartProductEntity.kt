/*
 * Adapts a catalog product to the base cart product, passing its current price as price and its
 * name as title.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

data class CartProductEntity(
    val product: ProductEntity,
    override val isRecommended: Boolean = false
) : BaseCartProductEntity(
    id = product.id,
    price = product.currentPrice,
    title = product.name,
    isRecommended = isRecommended)
