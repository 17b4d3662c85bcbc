/*
 * Gson model for one slider entry: an image plus an optional type, url and several optional target
 * ids.
 */
package co.jalrovex.tokyo.catalog.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * Only image is non-nullable; type, url and each of the four ids may be null, so consumers check
 * which target is present.
 */
data class SliderNetworkModel(
    @SerializedName("image")
    val image: ImageVariantListNetworkModel,
    @SerializedName("type")
    val type: SliderTypeNetworkModel?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("promotion_id")
    val promotionId: Long?,
    @SerializedName("product_id")
    val productId: Long?,
    @SerializedName("category_id")
    val categoryId: Long?,
    @SerializedName("restaurant_id")
    val restaurantId: Long?
)
