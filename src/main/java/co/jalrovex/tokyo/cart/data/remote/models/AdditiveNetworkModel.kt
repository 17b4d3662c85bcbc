package co.jalrovex.tokyo.cart.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel

import com.google.gson.annotations.SerializedName

/**
 * A cart addition (sauce, ginger, wasabi ...). The first freeCount units are free; the price is in
 * minor units.
 */
data class AdditiveNetworkModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("free_count")
    val freeCount: Int,
    @SerializedName("price")
    val price: Long,
    @SerializedName("image")
    val image: ImageVariantListNetworkModel?,
)
