/*
 * Gson shape of one promotion item. Dates stay raw strings, and each JSON key comes from its
 * SerializedName, not the property name.
 */
package co.jalrovex.tokyo.promotions_core.data.remote.model

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel

import com.google.gson.annotations.SerializedName

data class PromotionItemNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("starts_at") val startsAt: String,
    @SerializedName("ends_at") val endsAt: String,
    @SerializedName("title_image") val titleImage: ImageVariantListNetworkModel,
    @SerializedName("title") val title: String
)
