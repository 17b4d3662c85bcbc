/*
 * Holds the redirect URL returned for starting a social network login.
 */
package co.jalrovex.tokyo.profile.data.remote.models

import com.google.gson.annotations.SerializedName

data class SocialNetworkLoginUrlNetworkModel(
    @SerializedName("redirect_url") val redirectUrl: String
)
