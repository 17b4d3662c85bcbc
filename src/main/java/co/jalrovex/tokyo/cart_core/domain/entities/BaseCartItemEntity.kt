package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * One row of a cart: a product with its amount and unit price.
 */
abstract class BaseCartItemEntity<P : BaseCartProductEntity> {

    abstract val product: P

    abstract val amount: Int

    abstract val unitPrice: Double

    /**
     * Rows are the same when they hold the same product.
     */
    open fun areItemsSame(cartItem: BaseCartItemEntity<P>): Boolean {
        return product.areProductsSame(cartItem.product)
    }
}
