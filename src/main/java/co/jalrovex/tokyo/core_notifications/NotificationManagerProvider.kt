package co.jalrovex.tokyo.core_notifications

import co.jalrovex.tokyo.core_notifications.data.NotificationStatusReporter

/**
 * Implemented by the Application: gives services, which have no DI scope of their own, the
 * notification helpers.
 */
interface NotificationManagerProvider {
    val notificationManager: TkyNotificationManager

    val notificationStatusReporter: NotificationStatusReporter

    val notificationChannelUtils: NotificationChannelUtils
}
