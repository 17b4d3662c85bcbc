/*
 * Gson model for one catalog category as received from the server, mapping snake_case JSON keys
 * onto Kotlin properties.
 */
package co.jalrovex.tokyo.catalog.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * Description is the only nullable field here; products_count and is_age_restricted map to a plain
 * Int and Boolean.
 */
data class CategoryNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: ImageVariantListNetworkModel,
    @SerializedName("products_count")
    val productsCount: Int,
    @SerializedName("is_age_restricted")
    val isAgeRestricted: Boolean
)
