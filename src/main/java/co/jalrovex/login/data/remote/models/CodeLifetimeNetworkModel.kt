/*
 * Gson-mapped response giving a code's lifetime and its resend delay as long values.
 */
package co.jalrovex.login.data.remote.models

import com.google.gson.annotations.SerializedName

internal data class CodeLifetimeNetworkModel(
    @SerializedName("lifetime")
    val lifetime: Long,
    @SerializedName("resend_delay")
    val resendDelay: Long,
)
