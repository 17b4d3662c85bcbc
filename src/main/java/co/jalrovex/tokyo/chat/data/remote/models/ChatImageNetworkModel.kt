package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * One size of an image.
 */
data class ChatImageNetworkModel(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String,
)
