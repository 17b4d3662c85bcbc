package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * An id the app matches against its own constants, with the server's display name.
 */
data class DeliveryTypeNetworkModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
