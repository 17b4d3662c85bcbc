/*
 * Passes a delivered push id to NotificationApi; nothing is sent until the returned Completable is
 * subscribed.
 */
package co.jalrovex.tokyo.core_notifications.data

import co.jalrovex.tokyo.core_notifications.data.remote.NotificationApi

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Reports push deliveries to the backend.
 */
class NotificationStatusReporter @Inject constructor(
    private val notificationApi: NotificationApi
) {
    fun reportNotificationDelivered(id: Long): Completable = notificationApi.reportDelivered(id)
}
