package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * One announcement: the delivery type it is for ("courier" or "pickup") and its text.
 */
data class AnnouncementItemNetworkModel(
    @SerializedName("delivery_type")
    val deliveryType: String,
    @SerializedName("message")
    val message: String
)
