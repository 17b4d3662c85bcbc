/*
 * Holds a user's profile data and derives a display name and social-network bonus totals from it.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

import org.joda.time.LocalDate

data class UserEntity(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val phone: String,
    val email: String?,
    val birthday: LocalDate?,
    val gender: Gender,
    val bonusBalance: Double,
    val cardCode: String?,
    val pushToken: String?,
    val notificationSettings: NotificationSettingsEntity,
    val bonusLevel: String?,
    val costs: Double?,
    val achievementName: String,
    val currentAchievement: AchievementEntity?,
    val socialNetworks: List<SocialNetworkEntity>,
    val smsConfirmAccess: Boolean,
    val notice: NoticeEntity?,
) {

    /**
     * Computed once at construction from the non-null names joined by a space, so "Ann" with a
     * null last name gives "Ann", and both null gives null.
     */
    val fullName = listOfNotNull(firstName, lastName).takeIf { it.isNotEmpty() }?.joinToString(" ")

    /**
     * Recomputed on each read; an empty list gives 0.0.
     */
    val socialNetworksTotalBonusAmount: Double
    get() = socialNetworks.sumOf { it.bonusPoints }

    /**
     * Counts only networks whose account is null, giving the bonus not yet claimed.
     */
    val socialNetworksAvailableBonusAmount: Double
    get() = socialNetworks.filter { it.account == null }.sumOf { it.bonusPoints }
}
