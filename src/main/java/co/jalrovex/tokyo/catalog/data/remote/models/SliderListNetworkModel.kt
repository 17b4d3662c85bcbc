package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Wraps the response's "items" array of banners.
 */
internal data class SliderListNetworkModel(
    @SerializedName("items")
    val items: List<SliderNetworkModel>
)
