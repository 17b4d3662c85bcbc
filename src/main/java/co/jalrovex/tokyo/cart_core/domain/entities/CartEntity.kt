/*
 * Cart snapshot whose getters derive prices, bonus points and order eligibility from its items on
 * every read.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

data class CartEntity(
    override val items: List<CartItemEntity>,
    override val additives: List<AdditiveProductEntity>,
    val cartToken: String?,
    val price: Double,
    val undiscountedPrice: Double,
    val additivesPrice: Double,
    val coupon: String,
    val recommendedProducts: List<ProductEntity>,
    val discounts: List<DiscountEntity>
) : BaseCartEntity<CartProductEntity, CartItemEntity>(items = items, additives = additives) {

    private val SAUCES_CATEGORY_ID = 680203L

    /**
     * Null unless a discount applies. For example, undiscountedPrice 1200 and price 1000 give
     * 1200.
     */
    val oldPrice: Double?
        get() = undiscountedPrice.takeIf { it > price }

    val totalBonusPoints: Double?
        get() = items.sumOf { it.product.product.bonusPointsToEarn * it.quantity }
            .takeIf { it > .0 }

    val unavailableProducts: List<CartItemEntity>
        get() = items.filter {
            // Items with a maxAmount of zero that can still be changed count as unavailable.
            it.maxAmount == 0 && it.canBeChanged
        }

    /**
     * False when every item is unavailable. An empty cart also gives false, because 0 < 0 is
     * false.
     */
    val canPlaceOrder: Boolean
        get() = unavailableProducts.size < items.size

    val hasAnyAdditives: Boolean
        get() = additives.any { it.quantity > 0 }

    /**
     * True if any item's product lists the fixed sauces category ID.
     */
    val hasAnySauces: Boolean
        get() = items.any { it.isInCategory(SAUCES_CATEGORY_ID) }

    fun productCartQuantity(productId: Long) =
        items.find { it.product.id == productId }?.quantity ?: 0

    private fun CartItemEntity.isInCategory(categoryId: Long) =
        product.product.category.any { it.id == categoryId }
}
