/*
 * Builds the domain user from the network user and hands dates, achievements, social networks and
 * the notice to their own mappers. Missing or unrecognized nested parts become null or are left
 * out, so they do not fail the whole mapping.
 */
package co.jalrovex.tokyo.profile.data.remote.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.data.remote.models.UserNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.Gender
import co.jalrovex.tokyo.profile_core.domain.entities.NotificationSettingsEntity
import co.jalrovex.tokyo.profile_core.domain.entities.UserEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.LocalDateMapper
import javax.inject.Inject

class UserEntityMapper @Inject constructor(
    private val localDateMapper: LocalDateMapper,
    private val achievementEntityMapper: AchievementEntityMapper,
    private val socialNetworkEntityMapper: SocialNetworkEntityMapper,
    private val noticeEntityMapper: NoticeEntityMapper,
    private val resourceManager: ResourceManager
) {

    /**
     * The notice is null both when it is absent and when its type is unrecognized. Costs stay null
     * when absent.
     */
    fun map(user: UserNetworkModel): UserEntity {
        val smsConfirm = user.smsConfirmAccess

        // The balance and costs are divided by 100, so 4999 becomes 49.99. A blank card code
        // becomes null, and a missing achievement name falls back to the default string resource.
        return UserEntity(
            id = user.id,
            firstName = user.firstName,
            lastName = user.lastName,
            phone = user.phone,
            email = user.email,
            birthday = user.birthday?.let { localDateMapper.mapToLocalDate(it) },
            gender = Gender.fromString(user.gender),
            bonusBalance = user.bonusBalance.toDouble() / 100.0,
            cardCode = user.cardCode?.takeIf { it.isNotBlank() },
            pushToken = user.pushToken,
            notificationSettings = NotificationSettingsEntity(
                adsPushEnabled = user.sendPushNotificationsAds,
                orderStatusPushEnabled = user.sendPushNotificationsOrderStatus
            ),
            bonusLevel = user.bonusLevel,
            achievementName = user.achievementName
                ?: resourceManager.getString(R.string.label_profile_achievement_default),
            currentAchievement = user.currentAchievement?.let { achievementEntityMapper.map(it) },
            socialNetworks = user.socialMedia.mapNotNull { social ->
                try {
                    // A network with an unknown type throws here and is skipped, so the list keeps
                    // only recognized networks.
                    socialNetworkEntityMapper.map(social)
                } catch (e: IllegalArgumentException) {
                    null
                }
            },
            smsConfirmAccess = smsConfirm,
            notice = user.notice
                ?.let { noticeEntityMapper.invoke(it) },
            costs = user.costs
                ?.let { it.toDouble() / 100.0 }
        )
    }
}
