package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A feedback tag and the ratings (1 to 5) it is offered for.
 */
internal data class OrderFeedbackTagNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("ratings")
    val ratings: List<Int>?
)
