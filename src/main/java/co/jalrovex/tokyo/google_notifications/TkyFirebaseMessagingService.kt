/*
 * Receives Firebase push messages, turns their data map into an app notification and, when the
 * push has a numeric id, reports its delivery. A payload with a non-blank title and message
 * becomes a text notification. Otherwise an order_widget payload with order id, status and
 * delivery type becomes an ongoing order notification, and any other payload shows nothing. The
 * notification helpers come lazily from the application, which must implement
 * NotificationManagerProvider.
 */
package co.jalrovex.tokyo.google_notifications

import android.content.Intent

import co.jalrovex.tokyo.core_notifications.NotificationChannelUtils
import co.jalrovex.tokyo.core_notifications.NotificationManagerProvider
import co.jalrovex.tokyo.core_notifications.TkyNotification
import co.jalrovex.tokyo.core_notifications.TkyNotificationManager
import co.jalrovex.tokyo.core_notifications.data.NotificationStatusReporter
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

internal class TkyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Lazy, so the application is first read when a message is handled rather than at
     * construction. The cast fails if the application does not implement the provider interface.
     */
    private val notificationManager: TkyNotificationManager by lazy {
        (application as NotificationManagerProvider).notificationManager
    }

    private val notificationStatusReporter: NotificationStatusReporter by lazy {
        (application as NotificationManagerProvider).notificationStatusReporter
    }

    private val notificationChannelUtils: NotificationChannelUtils by lazy {
        (application as NotificationManagerProvider).notificationChannelUtils
    }

    private var notificationStatusDisposable: CompositeDisposable = CompositeDisposable()

    override fun onMessageReceived(message: RemoteMessage) {
        message.data.let { handleNotification(it) }
        Timber.tag("MessageReceivedNotifier").d("Push received, data: ${message.data}")
        // Delivery is reported only for ids that parse as Long, and only after the notification
        // has been handled.
        message.data["id"]?.toLongOrNull()?.let { id ->
            reportNotificationReceivedIfNeeded(id, message.data["type"])
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationStatusDisposable.dispose()
    }

    private fun handleNotification(message: Map<String, String>) {
        val notification = extractNotificationContent(message) ?: return
        notificationManager.notify(notification)
        // Text pushes of type order also send the order_push_notification broadcast after being
        // shown.
        if (notification is TkyNotification.Text && notification.type == "order") {
            sendBroadcast(Intent("order_push_notification"))
        }
    }

    private fun extractNotificationContent(message: Map<String, String>): TkyNotification? {
        // The text check runs first, so a payload that has both a title and message and order
        // widget fields is shown as text.
        return if (isTextMessage(message)) {
            val title = requireNotNull(message["title"])
            val messageText = requireNotNull(message["message"])
            val type = message["type"]
            val linkType = message["link_type"]
            val linkId = message["link_id"]?.toLongOrNull()
            val link = message["link"]
            TkyNotification.Text(title, messageText, type, linkType, linkId, link)
        } else if (isOngoingOrderMessage(message)) {
            val orderType = try {
                // deliveryType is upper-cased before lookup, so matching ignores its case. A value
                // with no OrderType constant drops the notification.
                OrderType.valueOf(requireNotNull(message["deliveryType"]).uppercase())
            } catch (ex: IllegalArgumentException) {
                return null
            }
            // toLong cannot fail here because isOngoingOrderMessage already required orderId to
            // parse as Long.
            val orderId = requireNotNull(message["orderId"]).toLong()
            val status = requireNotNull(message["status"])
            // timeLeft is optional and is null when missing or not an integer.
            val timeLeft = message["timeLeft"]?.toIntOrNull()
            TkyNotification.OngoingOrder(orderId, status, orderType, timeLeft)
        } else {
            null
        }
    }

    private fun isTextMessage(data: Map<String, String>): Boolean {
        val title = data["title"]
        val messageText = data["message"]

        val titleExists = !title.isNullOrBlank()
        val messageExists = !messageText.isNullOrBlank()
        return titleExists && messageExists
    }

    private fun isOngoingOrderMessage(data: Map<String, String>): Boolean {
        val type = data["type"]
        val orderId = data["orderId"]?.toLongOrNull()
        val status = data["status"]
        val deliveryType = data["deliveryType"]

        return type == "order_widget" &&
                orderId != null &&
                status != null &&
                deliveryType != null
    }

    private fun reportNotificationReceivedIfNeeded(messageId: Long, pushType: String?) {
        val channelId = notificationChannelUtils.getChannelIdForPushType(pushType)
        // Nothing is reported when the channel for this push type is disabled.
        val channelEnabled = notificationChannelUtils.isChannelEnabled(channelId)
        Timber.tag("MessageReceivedNotifier").d("Channel $channelId enabled state $channelEnabled")
        if (channelEnabled.not()) {
            return
        }
        // The report blocks the current thread and retries up to five times after failures. A
        // non-null result is the final error, which is only logged.
        notificationStatusReporter.reportNotificationDelivered(messageId)
            .retry(5)
            .blockingGet()?.let { e ->
                Timber.tag("MessageReceivedNotifier").e(e)
            }
    }
}
