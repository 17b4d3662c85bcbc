package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The answer to a sent feedback: the order's delivery type and, for courier orders, where the
 * courier can be tipped.
 */
internal data class OrderFeedbackResponseNetworkModel(
    @SerializedName("delivery_type")
    val deliveryType: String?,
    @SerializedName("tips_url")
    val tipsUrl: String?
)
