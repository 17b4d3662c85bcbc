/*
 * Gson model of a cart item's additional product: its id and three prices, where only the old
 * price may be null.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

data class AdditionalProductNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("price_old") val priceOld: Long?,
    @SerializedName("price_current") val priceCurrent: Long,
    @SerializedName("price_pickup") val pricePickup: Long,
)
