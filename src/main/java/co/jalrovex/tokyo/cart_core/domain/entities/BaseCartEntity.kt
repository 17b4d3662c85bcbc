package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * A cart: its rows and its additives (chopsticks, sauces and the like that come with the order).
 */
abstract class BaseCartEntity<P : BaseCartProductEntity, C : BaseCartItemEntity<P>>(
    open val items: List<C>,
    open val additives: List<AdditiveProductEntity>
)
