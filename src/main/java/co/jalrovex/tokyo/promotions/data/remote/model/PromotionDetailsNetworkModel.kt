/*
 * Gson reads a promotion's details from JSON into this shape, mapping snake_case keys to
 * properties. Dates stay raw strings and each image stays a variant list.
 */
package co.jalrovex.tokyo.promotions.data.remote.model

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel

import com.google.gson.annotations.SerializedName

data class PromotionDetailsNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("starts_at") val startsAt: String,
    @SerializedName("ends_at") val endsAt: String,
    @SerializedName("title_image") val titleImage: ImageVariantListNetworkModel,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("gallery") val gallery: List<ImageVariantListNetworkModel>
)
