/*
 * Holds one restaurant's delivery terms for an order as a value object: prices and thresholds, the
 * pickup discount, time options with their notes, and which payment methods are available.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import org.joda.time.DateTime

/**
 * As a data class, equals, hashCode and copy cover all sixteen fields.
 */
data class OrderDeliveryInfoEntity(
    val deliveryPrice: Double,
    val minProductsPrice: Double,
    val minProductsPriceForFreeDelivery: Double,
    val restaurantId: Long,
    val pickupDiscountPercent: Double,
    val soonDeliveryTime: DateTime,
    val soonTimeMessage: String?,
    val availableDateTimes: List<DateTime>,
    val soonTimeNote: String?,
    val specificTimeNote: String?,
    val paymentMethodsAvailability: List<PaymentMethodAvailabilityEntity>,
    val soonTimeAccess: Boolean,
    val soonTimeAccessMessage: String?,
    val specificTimeAccess: Boolean,
    val specificTimeAccessMessage: String?,
    val withoutFreeDelivery: Boolean
)
