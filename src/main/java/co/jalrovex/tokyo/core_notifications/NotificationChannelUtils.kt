package co.jalrovex.tokyo.core_notifications

/**
 * The notification channels of push types and whether the user lets them through.
 */
interface NotificationChannelUtils {
    fun getChannelIdForPushType(pushType: String?): String

    fun isChannelEnabled(channelId: String): Boolean

    fun isAnyChannelDisabled(): Boolean
}
