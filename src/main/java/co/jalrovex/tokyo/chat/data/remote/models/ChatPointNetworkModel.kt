package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A point on the map in degrees.
 */
data class ChatPointNetworkModel(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
)
