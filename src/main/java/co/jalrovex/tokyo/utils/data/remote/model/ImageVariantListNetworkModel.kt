package co.jalrovex.tokyo.utils.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * All sizes of one image: `{"sizes": [{"width": 300, "height": 200, "url": "..."}]}`.
 */
data class ImageVariantListNetworkModel(
    @SerializedName("sizes")
    val sizes: List<ImageVariantNetworkModel>
)
