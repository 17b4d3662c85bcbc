package co.jalrovex.tokyo.onboarding.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * Common information for onboarding slide item
 *
 * @property id Onboarding item id
 * @property title Title
 * @property description Onboarding item description
 * @property photo List of images
 * @property color Onboarding item color
 */
data class OnboardingItemNetworkModel(
    /** Onboarding item id */
    @SerializedName("id") val id: Int,

    /** Title */
    @SerializedName("title") val title: String,

    /** Onboarding item description */
    @SerializedName("description") val description: String,

    /** List of images */
    @SerializedName("photo") val photo: ImageVariantListNetworkModel,

    /** Onboarding item color */
    @SerializedName("color") val color: String,
)
