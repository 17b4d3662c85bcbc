package co.jalrovex.tokyo.profile.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A notice shown on the profile; the link fields follow the app's in-app link format.
 */
data class NoticeNetworkModel(
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String,
    @SerializedName("link_type") val linkType: String?,
    @SerializedName("link_id") val linkId: Long?,
    @SerializedName("link") val link: String?
)
