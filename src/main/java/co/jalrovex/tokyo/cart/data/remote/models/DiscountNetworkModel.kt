/*
 * Holds a discount parsed by Gson: an id, a name, optional value text and a colored flag.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

data class DiscountNetworkModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("is_colored")
    val isColored: Boolean
)
