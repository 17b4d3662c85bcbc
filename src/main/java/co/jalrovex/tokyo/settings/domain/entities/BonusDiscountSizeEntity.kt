package co.jalrovex.tokyo.settings.domain.entities

/**
 * The share of an order, in percent, that bonus points may pay, for pickup and for courier
 * delivery.
 */
data class BonusDiscountSizeEntity(
    val pickupPercent: Int,
    val courierPercent: Int
)
