/*
 * Holds the order calculation response as Gson reads it. Each property is filled from the
 * snake_case JSON key named in its @SerializedName annotation, so a Kotlin property can be renamed
 * freely, but changing a key string breaks the mapping.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Amounts and bonus points are whole Long values. Only the two pickup access texts are nullable,
 * and discounts holds nested DiscountNetworkModel entries.
 */
data class OrderCalculateResultNetworkModel(
    @SerializedName("price_products") val productsPrice: Long,
    @SerializedName("price_delivery") val deliveryPrice: Long,
    @SerializedName("price_total") val totalPrice: Long,
    @SerializedName("price_to_pay") val priceToPay: Long,
    @SerializedName("price_undiscounted") val undiscountedPrice: Long,
    @SerializedName("discount_products") val discountProducts: Long,
    @SerializedName("available_bonus_points_to_spend") val availableBonusPointsToSpend: Long,
    @SerializedName("bonus_points_to_spend") val bonusPointsToSpend: Long,
    @SerializedName("bonus_points_to_earn") val bonusPointsToEarn: Long,
    @SerializedName("restaurant_id") val restaurantId: Long,
    @SerializedName("supports_pickup") val supportsPickup: Boolean,
    @SerializedName("pickup_access_short") val pickupAccessShort: String?,
    @SerializedName("pickup_access_long") val pickupAccessLong: String?,
    @SerializedName("discounts") val discounts: List<DiscountNetworkModel>
)
