package co.jalrovex.tokyo.advent.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * The catalog category a category-discount present applies to.
 */
data class CategoryNetworkModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: ImageVariantListNetworkModel
)
