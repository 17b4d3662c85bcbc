package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A banner type: its code (e.g. "promotion", "url") and display name.
 */
data class SliderTypeNetworkModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
