package co.jalrovex.tokyo.catalog.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * Wraps the response's "items" array of favorite products.
 */
internal data class FavoritesListNetworkModel(
    @SerializedName("items")
    val items: List<ProductNetworkModel>
)
