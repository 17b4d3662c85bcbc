/*
 * Shows this app's push and ongoing-order notifications and clears them. notify sends text pushes
 * to notifyText and ongoing-order updates to notifyOngoingOrder; other notification types are
 * ignored. Both paths build a content PendingIntent and post through NotificationManager. The
 * ongoing-order path maps the order to a display state, refreshes a lazily created
 * RemoteViewController, and wraps its compact and expanded views with
 * buildOngoingOrderNotification. When the mapper yields no state, the path stops
 * OngoingOrderStatusService and cancels that notification.
 */
package co.jalrovex.tokyo.system

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import co.jalrovex.tky.ongoing_order.presentation.OngoingOrderStatusService
import co.jalrovex.tky.ongoing_order.presentation.RemoteViewController
import co.jalrovex.tky.ongoing_order.presentation.mapper.OngoingOrderStateMapper
import co.jalrovex.tokyo.core_notifications.NotificationChannelUtils
import co.jalrovex.tokyo.core_notifications.TkyNotification
import co.jalrovex.tokyo.core_notifications.TkyNotificationManager
import co.jalrovex.tokyo.ui.AppActivity

import javax.inject.Inject

import kotlin.random.Random

class TkyNotificationManagerImpl @Inject constructor(
    private val context: Context,
    private val notificationChannelUtils: NotificationChannelUtils,
    private val ongoingOrderStateMapper: OngoingOrderStateMapper,
) : TkyNotificationManager {

    /**
     * Created on first use and kept, so each ongoing-order update refreshes the same compact and
     * expanded RemoteViews instead of inflating new ones.
     */
    private val remoteViewController: RemoteViewController by lazy {
        RemoteViewController(packageName = context.packageName)
    }

    /**
     * A getter, so the system service is looked up again on every access rather than stored in a
     * field.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun notify(notification: TkyNotification) {
        if (notification is TkyNotification.OngoingOrder) {
            notifyOngoingOrder(notification)
        } else if (notification is TkyNotification.Text) {
            notifyText(notification)
        }
    }

    /**
     * The notification is ongoing and not auto-cancelled, so tapping it leaves it in place, and
     * FOREGROUND_SERVICE_IMMEDIATE asks the system to show it at once when a foreground service
     * posts it.
     */
    override fun buildOngoingOrderNotification(
        compactView: RemoteViews,
        expandedViews: RemoteViews
    ): Notification {
        val intent = buildIntent(pushType = null, linkType = null, linkEntityId = null, url = null)
        // Request code 1 keeps this PendingIntent separate from the text-notification ones, which
        // use their notification ids.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        val channelId = context.getString(co.jalrovex.tokyo.R.string.channel_id_ongoing_order)
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(co.jalrovex.tokyo.R.drawable.ic_status_bar_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(compactView)
            .setCustomBigContentView(expandedViews)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .build()
    }

    /**
     * Id 123 is the fixed id notifyText gives "order" pushes, so only that notification is
     * removed; any other value, null included, cancels every notification this app has posted.
     */
    override fun clearNotifications(pushType: String?) {
        if (pushType == "order") {
            notificationManager.cancel(123)
        } else {
            notificationManager.cancelAll()
        }
    }

    private fun notifyText(textNotification: TkyNotification.Text) {
        val intent = buildIntent(
            pushType = textNotification.type,
            linkType = textNotification.linkType,
            linkEntityId = textNotification.linkEntityId,
            url = textNotification.url
        )
        // Fixed ids make a new "order" or "generic" push replace the previous one of that type,
        // for example a second order push overwrites the first; any other type gets a random id
        // and so usually shows as its own entry.
        val notificationId = when (textNotification.type) {
            "order" -> 123
            "generic" -> 456
            else -> Random.nextInt()
        }
        // The notification id doubles as the request code, and FLAG_UPDATE_CURRENT swaps in the
        // new extras when a PendingIntent with that code already exists.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelId = notificationChannelUtils.getChannelIdForPushType(textNotification.type)
        val notification = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentTitle(textNotification.title)
            .setContentText(textNotification.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(textNotification.message))
            .setSmallIcon(co.jalrovex.tokyo.R.drawable.ic_status_bar_icon)
            .setContentIntent(pendingIntent)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    private fun notifyOngoingOrder(
        orderNotification: TkyNotification.OngoingOrder
    ) {
        // A null state means there is nothing to show for this order, so the service is stopped
        // and its notification removed before returning.
        val state = ongoingOrderStateMapper(orderNotification)
        if (state == null) {
            context.stopService(Intent(context, OngoingOrderStatusService::class.java))
            notificationManager.cancel(OngoingOrderStatusService.ONGOING_ORDER_NOTIFICATION_ID)
            return
        }
        // Must run before the views are read below, or the notification would show the previous
        // state.
        remoteViewController.updateViews(state)
        val builtNotification = buildOngoingOrderNotification(
            compactView = remoteViewController.compactView,
            expandedViews = remoteViewController.expandedView
        )
        // Posting under the id constant that OngoingOrderStatusService defines overwrites any
        // notification already shown with that id.
        notificationManager.notify(OngoingOrderStatusService.ONGOING_ORDER_NOTIFICATION_ID, builtNotification)
    }

    /**
     * External links open the url in another app; everything else opens the app
     * with the push type and link data as extras.
     */
    private fun buildIntent(
        pushType: String?,
        linkType: String?,
        linkEntityId: Long?,
        url: String?,
    ): Intent {
        // An "external" link with a null url falls through to the in-app intent.
        return if (linkType == "external" && url != null) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
        } else {
            Intent(context, AppActivity::class.java).apply {
                // The "type" extra is always set, even when it is null; "link_type" and "link_id"
                // are added only when present.
                putExtra("type", pushType)
                if (linkType != null) {
                    putExtra("link_type", linkType)
                }
                if (linkEntityId != null) {
                    putExtra("link_id", linkEntityId)
                }
            }
        }
    }
}
