package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Positions for the courier map of the current order.
 */
data class TrackingNetworkModel(
    @SerializedName("courier") val courier: ChatPointNetworkModel,
    @SerializedName("restaurant") val restaurant: ChatPointNetworkModel,
    @SerializedName("house") val house: ChatPointNetworkModel,
)
