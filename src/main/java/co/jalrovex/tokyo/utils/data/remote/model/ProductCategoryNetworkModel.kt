package co.jalrovex.tokyo.utils.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A category a product belongs to.
 */
data class ProductCategoryNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("products_count")
    val productsCount: Int
)
