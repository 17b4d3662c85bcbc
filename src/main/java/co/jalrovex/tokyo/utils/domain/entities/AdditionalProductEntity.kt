/*
 * Pairs a product id with current, pickup and optional old prices.
 */
package co.jalrovex.tokyo.utils.domain.entities

data class AdditionalProductEntity(
    val id: Long,
    val priceOld: Double?,
    val priceCurrent: Double,
    val pricePickup: Double,
)
