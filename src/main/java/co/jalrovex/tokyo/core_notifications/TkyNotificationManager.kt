package co.jalrovex.tokyo.core_notifications

import android.app.Notification
import android.widget.RemoteViews

/**
 * Shows the app's notifications: text pushes and the ongoing-order card.
 */
interface TkyNotificationManager {
    fun notify(notification: TkyNotification)

    fun buildOngoingOrderNotification(compactView: RemoteViews, expandedViews: RemoteViews): Notification

    /**
     * Removes the notifications of [pushType] ("order"), or all of them for any other type.
     */
    fun clearNotifications(pushType: String?)
}
