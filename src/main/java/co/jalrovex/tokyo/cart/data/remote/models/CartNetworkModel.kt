package co.jalrovex.tokyo.cart.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel

import com.google.gson.annotations.SerializedName

/**
 * The cart as the server returns it after every cart call. Prices are in minor units. The token is
 * set for guests only; messages carry notes such as removed or changed items.
 */
data class CartNetworkModel(
    @SerializedName("cart_token")
    val cartToken: String?,
    @SerializedName("items")
    val items: List<CartItemNetworkModel>,
    @SerializedName("additions")
    val additives: List<AdditiveNetworkModel>?,
    @SerializedName("coupon")
    val coupon: String?,
    @SerializedName("price_total")
    val totalPrice: Long,
    @SerializedName("price_undiscounted")
    val undiscountedPrice: Long,
    @SerializedName("price_additions")
    val additivesPrice: Long,
    @SerializedName("recommended_products")
    val recommendedProducts: List<ProductNetworkModel>?,
    @SerializedName("discounts")
    val discounts: List<DiscountNetworkModel>?,
    @SerializedName("messages")
    val messages: List<CartMessageNetworkModel>,
)
