/*
 * Holds a restaurant's delivery and ordering terms as read by Gson: the delivery price, minimum
 * order totals, the pickup discount, time slots, accepted payment methods and the soon and
 * specific-time access flags. Each property is bound to its snake_case JSON key through
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Prices stay Long and the discount percent stays Double, as received. The message and note
 * strings are the only properties typed to allow null.
 */
data class DeliveryInfoNetworkModel(
    @SerializedName("price_delivery")
    val deliveryPrice: Long,
    @SerializedName("min_price_products")
    val minProductsPrice: Long,
    @SerializedName("min_price_products_for_free_delivery")
    val minProductsPriceForFreeDelivery: Long,
    @SerializedName("restaurant_id")
    val restaurantId: Long,
    @SerializedName("pickup_discount_percent")
    val pickupDiscountPercent: Double,
    @SerializedName("soon_date_time")
    val soonDateTime: String,
    @SerializedName("soon_time_message")
    val soonTimeMessage: String?,
    @SerializedName("available_date_slots")
    val availableDateTimes: List<String>,
    @SerializedName("soon_time_note")
    val soonTimeNote: String?,
    @SerializedName("specific_time_note")
    val specificTimeNote: String?,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodAvailabilityNetworkModel>,
    @SerializedName("soon_time_access")
    val soonTimeAccess: Boolean,
    @SerializedName("soon_time_access_message")
    val soonTimeAccessMessage: String?,
    @SerializedName("specific_time_access")
    val specificTimeAccess: Boolean,
    @SerializedName("specific_time_access_message")
    val specificTimeAccessMessage: String?,
    @SerializedName("without_free_delivery")
    val withoutFreeDelivery: Boolean
)
