package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A note the server attaches to a cart reply, shown to the user as is.
 */
data class CartMessageNetworkModel(
    @SerializedName("text")
    val text: String,
)
