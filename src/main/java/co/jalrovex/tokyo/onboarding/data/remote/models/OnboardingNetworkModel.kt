package co.jalrovex.tokyo.onboarding.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Common onboarding information
 *
 * @property id Onboarding id
 * @property slides List of onboarding items
 */
data class OnboardingNetworkModel(
    /** Onboarding id */
    @SerializedName("id") val id: Int,

    /** List of onboarding items */
    @SerializedName("slides") val slides: List<OnboardingItemNetworkModel>,
)
