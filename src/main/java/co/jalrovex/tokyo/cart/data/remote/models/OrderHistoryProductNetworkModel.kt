/*
 * Describes one product line of a past order: its quantity, item price and line total from the
 * JSON, added to the fields it inherits from ProductNetworkModel.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel

import com.google.gson.annotations.SerializedName

data class OrderHistoryProductNetworkModel(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("price_item")
    val priceItem: Long,
    @SerializedName("price_total")
    val priceTotal: Long
) : ProductNetworkModel()
