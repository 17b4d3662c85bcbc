package co.jalrovex.tokyo.advent.domain.entities

/**
 * A present of the advent calendar: bonus points, bonus points for an order with a promocode, or
 * a promocode discount on a category or a product.
 */
sealed class PresentDetailsEntity(
    open val giftName: String,
    open val conditions: String?
)
