/*
 * Carries the priced result of an order calculation: product, delivery, total and payable amounts,
 * discounts, bonus points, the restaurant and pickup support.
 */
package co.jalrovex.tokyo.cart.domain.entities

import co.jalrovex.tokyo.cart_core.domain.entities.DiscountEntity

data class OrderCalculateResultEntity(
    val productsPrice: Double,
    val deliveryPrice: Double,
    val totalPrice: Double,
    val priceToPay: Double,
    val undiscountedPrice: Double,
    val discountProducts: Double,
    val discounts: List<DiscountEntity>,
    val availableBonusPointsToSpend: Double,
    val bonusPointsToSpend: Double,
    val bonusPointsToEarn: Double,
    val restaurantId: Long,
    val supportsPickup: Boolean,
    val pickupAccessShort: String?,
    val pickupAccessLong: String?,
)
