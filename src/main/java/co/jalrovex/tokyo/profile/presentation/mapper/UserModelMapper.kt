package co.jalrovex.tokyo.profile.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrency
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.UserModel
import co.jalrovex.tokyo.profile_core.domain.entities.UserEntity
import co.jalrovex.tokyo.utils.domain.entities.Data

import javax.inject.Inject

class UserModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * With no user yet, the name falls back to the unknown-user label, the attach text is empty,
     * and the social card and the next-level info are both hidden.
     */
    fun map(data: Data<UserEntity>): UserModel {
        return UserModel(
            name = data.value?.fullName ?: resourceManager.getString(R.string.label_user_name_unknown),
            rank = data.value?.achievementName,
            cashbackLevel = data.value?.bonusLevel,
            avatar = data.value?.currentAchievement?.image,
            isLoading = data.isLoading && data.value == null && data.error == null,
            // true while at least one social network is not attached yet
            showSocialCard = data.value?.socialNetworks
                ?.any { it.account == null }
                ?: false,
            socialCardText = data.value?.let {
                // The bonus of the networks not attached yet is wrapped in the bonus label, then in the
                // attach-networks label.
                resourceManager.getString(
                    R.string.label_profile_attach_social_networks,
                    resourceManager.getString(
                        R.string.label_bonus_amount,
                        it.socialNetworksAvailableBonusAmount.formatCurrency()
                    )
                )
            } ?: "",
            hasNextLevelInfo = data.value?.costs != null
        )
    }

}
