package co.jalrovex.tokyo.profile.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A social network the account can be linked to; [bonusPoints] in hundredths, [account] null while
 * not linked.
 */
data class SocialNetworkNetworkModel(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("bonus_points") val bonusPoints: Long,
    @SerializedName("account") val account: SocialNetworkAccountNetworkModel?
)

data class SocialNetworkAccountNetworkModel(
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("name") val name: String?
)
