package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * What every cart keeps of a product: its id, unit price and title. A product added as recommended
 * and the same product added normally are different cart products.
 */
abstract class BaseCartProductEntity(
    open val id: Long,
    open val price: Double,
    open val title: String,
    open val isRecommended: Boolean
) {

    open fun areProductsSame(product: BaseCartProductEntity): Boolean {
        return id == product.id && isRecommended == product.isRecommended
    }
}
