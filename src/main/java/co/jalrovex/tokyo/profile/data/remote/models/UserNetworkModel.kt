/*
 * Holds one user's profile as the remote API returns it, with Gson mapping each snake_case JSON
 * key to a camelCase Kotlin property through its SerializedName annotation.
 */
package co.jalrovex.tokyo.profile.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The nullable properties can take a JSON null or a missing key. Gson sets fields by reflection
 * and does not run Kotlin's null checks, so a missing key for a non-null property such as phone or
 * gender can still leave it null. A missing numeric or boolean key becomes 0 or false.
 */
data class UserNetworkModel(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("gender") val gender: String,
    @SerializedName("push_token") val pushToken: String?,
    @SerializedName("bonus_balance") val bonusBalance: Long,
    @SerializedName("card_code") val cardCode: String?,
    @SerializedName("send_push_notifications_ads") val sendPushNotificationsAds: Boolean,
    @SerializedName("send_email_notifications_ads") val sendEmailNotificationsAds: Boolean,
    @SerializedName("send_push_notifications_order_status") val sendPushNotificationsOrderStatus: Boolean,
    @SerializedName("send_push_notifications_feedback_status") val sendPushNotificationsFeedbackStatus: Boolean,
    @SerializedName("send_email_notifications_feedback_status") val sendEmailNotificationsFeedbackStatus: Boolean,
    @SerializedName("bonus_level") val bonusLevel: String?,
    @SerializedName("costs") val costs: Int?,
    @SerializedName("achievement_name") val achievementName: String?,
    @SerializedName("current_achievement") val currentAchievement: AchievementNetworkModel?,
    @SerializedName("social_media") val socialMedia: List<SocialNetworkNetworkModel>,
    @SerializedName("sms_confirm_access") val smsConfirmAccess: Boolean,
    @SerializedName("notice") val notice: NoticeNetworkModel?
)
