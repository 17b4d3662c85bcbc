/*
 * Maps push types to notification channel ids and reports whether channels are usable. The checks
 * combine the app-wide switch, the API 33 permission and per-channel importance, and which of them
 * apply depends on the SDK level. isChannelEnabled tests a single channel, while
 * isAnyChannelDisabled tests the order, ads and default channels together.
 */
package co.jalrovex.tokyo.system

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_NONE
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.core_notifications.NotificationChannelUtils
import toothpick.InjectConstructor

@InjectConstructor
class TkyNotificationChannelUtils(
	private val context: Context
) : NotificationChannelUtils {

	override fun getChannelIdForPushType(pushType: String?): String {
		// Matching is on the exact string, so null or any other type, such as "promo", falls
		// through to the default channel.
		val channelIdRes = when (pushType) {
			"generic" -> R.string.ads_notifications_channel_id
			"order" -> R.string.order_notifications_channel_id
			"order_widget" -> R.string.channel_id_ongoing_order
			else -> R.string.default_notifications_channel_id
		}

		return context.getString(channelIdRes)
	}

	/**
	 * On API 33+ the POST_NOTIFICATIONS permission is also required. Below API 26 only the
	 * app-wide switch is checked. Otherwise the channel must exist and not be IMPORTANCE_NONE.
	 */
	override fun isChannelEnabled(channelId: String): Boolean {
		if (Build.VERSION.SDK_INT >= 33) {
			if (areGlobalNotificationsEnabled() && isNotificationPermissionGranted() && isNotificationChannelEnabled(channelId)) {
				return true
			}
		} else {
			if (Build.VERSION.SDK_INT < 26) {
				return areGlobalNotificationsEnabled()
			} else if (areGlobalNotificationsEnabled() && isNotificationChannelEnabled(channelId)) {
				return true
			}
		}
		return false
	}

	override fun isAnyChannelDisabled(): Boolean {
		// Only these three channels are checked, and the result is true as soon as any one of them
		// is missing or set to IMPORTANCE_NONE.
		val channelsId = mutableListOf(
			context.getString(R.string.order_notifications_channel_id),
			context.getString(R.string.ads_notifications_channel_id),
			context.getString(R.string.default_notifications_channel_id)
		)

		// If the app-wide switch is off, or on API 33+ the permission is missing, every channel
		// counts as disabled, so true is returned without reading any channel.
		return if (Build.VERSION.SDK_INT >= 33) {
			if (areGlobalNotificationsEnabled() && isNotificationPermissionGranted()) {
				channelsId.map { isNotificationChannelEnabled(it) }.any { !it }
			} else {
				true
			}
		} else if (Build.VERSION.SDK_INT >= 26) {
			if (areGlobalNotificationsEnabled()) {
				channelsId.map { isNotificationChannelEnabled(it) }.any { !it }
			} else {
				true
			}
		} else {
			// Below API 26 there are no channels, so only the app-wide switch decides.
			!areGlobalNotificationsEnabled()
		}
	}

	private fun areGlobalNotificationsEnabled(): Boolean =
		NotificationManagerCompat.from(context).areNotificationsEnabled()

	private fun isNotificationChannelEnabled(channelId: String): Boolean {
		val systemNotificationManager =
			context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

		// A channel that was never created counts as disabled. This method is reached only on API
		// 26+, where getNotificationChannel exists.
		val channel = systemNotificationManager.getNotificationChannel(channelId) ?: return false
		return channel.importance != IMPORTANCE_NONE

	}

	private fun isNotificationPermissionGranted(): Boolean =
		context.checkSelfPermission(POST_NOTIFICATIONS) == PERMISSION_GRANTED

}
