package co.jalrovex.tokyo.utils.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One size of an image.
 */
data class ImageVariantNetworkModel(
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("url")
    val url: String
)
