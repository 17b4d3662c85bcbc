/*
 * Holds one order from the order history response as Gson reads it. Each property is filled from
 * the JSON key named in its SerializedName annotation. Status, payment method and delivery type
 * are read into their own network models, and the ordered products into a list.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The JSON id key fills number. Delivery stays a raw JsonElement, so its shape is left to the code
 * that reads it. Times such as createdAt are kept as strings, not parsed dates.
 */
data class OrderHistoryItemNetworkModel(
    @SerializedName("id")
    val number: Long,
    @SerializedName("status")
    val status: OrderStatusNetworkModel,
    @SerializedName("delivery_status")
    val deliveryStatus: String?,
    @SerializedName("estimated_delivery_time")
    val estimatedDeliveryTime: String?,
    @SerializedName("payment_url")
    val paymentUrl: String?,
    @SerializedName("payment_page_expires_at")
    val paymentPageExpiresAt: String?,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethodNetworkModel,
    @SerializedName("price_total")
    val priceTotal: Long,
    @SerializedName("price_total_discounted")
    val priceTotalDiscounted: Long,
    @SerializedName("price_paid")
    val pricePaid: Long,
    @SerializedName("bonus_points_earned")
    val bonusPointsEarned: Long,
    @SerializedName("bonus_points_spent")
    val bonusPointsSpent: Long,
    @SerializedName("delivery")
    val delivery: JsonElement?,
    @SerializedName("delivery_type")
    val deliveryType: DeliveryTypeNetworkModel?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("items")
    val products: List<OrderHistoryProductNetworkModel>
)
