package co.jalrovex.tokyo.profile.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * [resendDelay] is in seconds.
 */
data class PhoneChangeCodeNetworkModel(
    @SerializedName("lifetime") val lifetime: Long,
    @SerializedName("resend_delay") val resendDelay: Long
)
