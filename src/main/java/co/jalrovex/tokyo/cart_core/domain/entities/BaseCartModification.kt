package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * A change to send to the server: a relative one adds [amount] to the product's quantity, an
 * absolute one sets the quantity to [amount].
 */
abstract class BaseCartModification<P : BaseCartProductEntity>(
    open val amount: Int,
    open val product: P,
    val isRelative: Boolean
)
