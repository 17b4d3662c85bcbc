package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.AdditionalProductEntity

/**
 * Undiscounted prices default to the given prices; canBeChanged is always true and the last base
 * argument is always null.
 */
data class LocalCartItemEntity(
    override val product: CartProductEntity,
    override val unitPrice: Double,
    override val totalPrice: Double,
    override val quantity: Int,
    override val additionalProductEntity: AdditionalProductEntity?,
    override val isRecommended: Boolean,
    override val isAdventGift: Boolean,
    override val undiscountedUnitPrice: Double = unitPrice,
    override val undiscountedTotalPrice: Double = totalPrice
) : CartItemEntity(
    product = product,
    unitPrice = unitPrice,
    totalPrice = totalPrice,
    quantity = quantity,
    canBeChanged = true,
    additionalProductEntity = additionalProductEntity,
    isRecommended = isRecommended,
    isAdventGift = isAdventGift,
    null
) {

    /**
     * Always false, even when undiscounted prices passed in differ.
     */
    override val hasDiscount: Boolean get() = false

}
