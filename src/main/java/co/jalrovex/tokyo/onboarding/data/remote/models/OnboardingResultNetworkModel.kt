package co.jalrovex.tokyo.onboarding.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Onboarding information result
 *
 * @property onboard Common onboarding information
 */
data class OnboardingResultNetworkModel(
    /** Common onboarding information */
    @SerializedName("onboard") val onboard: OnboardingNetworkModel?,
)
