package co.jalrovex.tokyo.info.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * One part of a page: an optional title and its HTML text.
 */
data class InfoPagePartNetworkModel(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String
)
