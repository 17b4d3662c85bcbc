package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Wraps the response's "items" array of feedback tags.
 */
internal data class OrderFeedbackTagsListNetworkModel(
    @SerializedName("items")
    val items: List<OrderFeedbackTagNetworkModel>
)
