/*
 * Two kinds of cart change; both reach the base class with false as its third argument.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

sealed class TkyCartModification(
    override val amount: Int,
    override val product: CartProductEntity
) : BaseCartModification<CartProductEntity>(amount, product, false) {
    data class AddProduct(
        override val amount: Int,
        override val product: CartProductEntity
    ) : TkyCartModification(amount, product)

    /**
     * Takes its product from the given cart item rather than from a separate argument.
     */
    data class SetAmount(
        override val amount: Int,
        val cartItem: CartItemEntity
    ) : TkyCartModification(amount, cartItem.product)
}
