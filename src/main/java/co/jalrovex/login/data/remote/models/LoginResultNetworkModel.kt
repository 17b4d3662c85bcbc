/*
 * Gson-mapped login response holding the issued token and whether the user is new.
 */
package co.jalrovex.login.data.remote.models

import com.google.gson.annotations.SerializedName

internal data class LoginResultNetworkModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("new_user")
    val newUser: Boolean,
)
