package co.jalrovex.tokyo.utils.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A product tag or label; the icons may be missing.
 */
data class TagNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon_small")
    val iconSmall: ImageVariantListNetworkModel?,
    @SerializedName("icon")
    val icon: ImageVariantListNetworkModel?
)
