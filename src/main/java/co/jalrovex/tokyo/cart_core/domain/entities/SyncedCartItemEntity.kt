/*
 * A cart item with an id and undiscounted prices; the id decides item matching, and the
 * undiscounted total decides the discount flag.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.AdditionalProductEntity

/**
 * The id and both undiscounted prices are kept only here, not passed to CartItemEntity.
 */
data class SyncedCartItemEntity(
    override val product: CartProductEntity,
    override val unitPrice: Double,
    override val totalPrice: Double,
    override val quantity: Int,
    override val canBeChanged: Boolean,
    override val additionalProductEntity: AdditionalProductEntity?,
    override val isRecommended: Boolean,
    override val undiscountedUnitPrice: Double,
    override val undiscountedTotalPrice: Double,
    override val isAdventGift: Boolean,
    override val discountPercent: Int?,
    val id: Long
) : CartItemEntity(
    product = product,
    unitPrice = unitPrice,
    totalPrice = totalPrice,
    quantity = quantity,
    canBeChanged = canBeChanged,
    additionalProductEntity = additionalProductEntity,
    isRecommended = isRecommended,
    isAdventGift = isAdventGift,
    discountPercent = discountPercent
) {
    /**
     * Two synced items match by id alone, whatever their product or quantity; any other item type
     * uses CartItemEntity's comparison.
     */
    override fun areItemsSame(cartItem: BaseCartItemEntity<CartProductEntity>): Boolean {
        return if (cartItem !is SyncedCartItemEntity) super.areItemsSame(cartItem)
        else id == cartItem.id
    }

    /**
     * Compares totals, e.g. 900.0 < 1000.0 gives true; equal totals mean no discount, even with
     * discountPercent set.
     */
    override val hasDiscount
        get() = totalPrice < undiscountedTotalPrice
}
