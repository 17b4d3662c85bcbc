package co.jalrovex.tokyo.profile.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel

import com.google.gson.annotations.SerializedName

/**
 * An achievement; [bonusPoints] in hundredths.
 */
data class AchievementNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("bonus_points") val bonusPoints: Long,
    @SerializedName("image") val image: ImageVariantListNetworkModel?,
    @SerializedName("is_current") val isCurrent: Boolean
)
