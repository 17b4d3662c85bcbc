/*
 * Gson model of one cart line as the server sends it: the product, quantity, per-item and total
 * prices with their undiscounted counterparts, an optional additional product and several flags.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * Only additionalProduct and discountPercent are nullable; the isRecommended default applies to
 * Kotlin constructor calls, since Gson may bypass the constructor when deserializing.
 */
data class CartItemNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("product") val product: ProductNetworkModel,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price_item") val itemPrice: Long,
    @SerializedName("price_total") val totalPrice: Long,
    @SerializedName("price_undiscounted_item") val undiscountedItemPrice: Long,
    @SerializedName("price_undiscounted_total") val undiscountedTotalPrice: Long,
    @SerializedName("can_be_changed") val canBeChanged: Boolean,
    @SerializedName("additional_product") val additionalProduct: AdditionalProductNetworkModel?,
    @SerializedName("is_advent_gift") val isAdventGift: Boolean,
    @SerializedName("is_recommended") val isRecommended: Boolean = false,
    @SerializedName("discount_percent") val discountPercent: Int?,
)
