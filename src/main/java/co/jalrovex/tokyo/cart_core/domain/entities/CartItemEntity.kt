package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.AdditionalProductEntity

/**
 * A cart row: [LocalCartItemEntity] while only the app knows it, [SyncedCartItemEntity] once the
 * server has it. Undiscounted prices default to the prices themselves.
 */
sealed class CartItemEntity(
    override val product: CartProductEntity,
    override val unitPrice: Double,
    open val totalPrice: Double,
    open val quantity: Int,
    open val canBeChanged: Boolean,
    open val additionalProductEntity: AdditionalProductEntity?,
    open val isRecommended: Boolean,
    open val isAdventGift: Boolean,
    open val discountPercent: Int?
) : BaseCartItemEntity<CartProductEntity>() {

    override val amount: Int
        get() = quantity

    open val undiscountedUnitPrice: Double
        get() = unitPrice

    open val undiscountedTotalPrice: Double
        get() = totalPrice

    open val hasDiscount: Boolean
        get() = totalPrice < undiscountedTotalPrice

    /**
     * How many units the user may have: the stock left for changeable rows, the current quantity
     * for fixed ones (gifts and the like).
     */
    val maxAmount: Int
        get() = if (canBeChanged) {
            product.product.availableQuantity.coerceIn(0, AdditiveProductEntity.MAX_AMOUNT)
        } else {
            quantity
        }
}
