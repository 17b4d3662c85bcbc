/*
 * Runs the ongoing-order notification as a foreground service, while a state manager taken from
 * the application decides what it shows. Each start command forwards a force-refresh flag to that
 * manager. The manager reports back through startService() with a state, or through stopService()
 * to drop the notification. A state becomes either a live order view filled by
 * RemoteViewController or a fixed checking-status view, and onDestroy() stops the manager.
 */
package co.jalrovex.tky.ongoing_order.presentation

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import co.jalrovex.tky.ongoing_order.R
import co.jalrovex.tky.ongoing_order.di.ServiceStateManagerProvider
import co.jalrovex.tky.ongoing_order.presentation.model.OngoingOrderNotificationState
import co.jalrovex.tokyo.core_notifications.NotificationManagerProvider
import co.jalrovex.tokyo.core_notifications.TkyNotificationManager

import timber.log.Timber

class OngoingOrderStatusService : Service(), ServiceStateManager.ServiceController {

    companion object {
        const val ONGOING_ORDER_NOTIFICATION_ID = 789
        const val KEY_FORCE_RESTART = "force_restart"
    }

    /**
     * Created once per service instance, so the same RemoteViews objects are refilled on every
     * ActiveOrder update.
     */
    private val remoteViewsController by lazy {
        val packageName = packageName
        RemoteViewController(packageName)
    }

    private val checkingStatusView by lazy {
        RemoteViews(packageName, R.layout.layout_ongoing_order_checking_status)
    }

    /**
     * The application must implement ServiceStateManagerProvider, or this cast throws on first
     * use. The service passes itself in as the controller that the manager reports back to.
     */
    private val stateManager by lazy {
        val serviceStateManagerProvider = application as ServiceStateManagerProvider
        serviceStateManagerProvider.provideServiceStateManager(this@OngoingOrderStatusService)
    }

    private val notificationManager: TkyNotificationManager by lazy {
        (application as NotificationManagerProvider).notificationManager
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is treated as no forced refresh.
        val forceRefresh = intent?.getBooleanExtra(KEY_FORCE_RESTART, false) ?: false
        stateManager.checkActiveOrders(forceRefresh)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        stateManager.stop()
        super.onDestroy()
    }

    override fun startService(state: OngoingOrderNotificationState) {
        // ForegroundServiceStartNotAllowedException exists only from API 31, so only this branch
        // catches it. A refused promotion is logged instead of crashing the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                startForeground(ONGOING_ORDER_NOTIFICATION_ID, buildNotification(state))
            } catch (e: ForegroundServiceStartNotAllowedException) {
                Timber.e(e)
            }
        } else {
            startForeground(ONGOING_ORDER_NOTIFICATION_ID, buildNotification(state))
        }
    }

    override fun stopService() {
        // Removes only the notification and the foreground status. The service keeps running until
        // it is stopped from outside, as the controller does on sign-out.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    private fun buildNotification(state: OngoingOrderNotificationState): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created on every build. Recreating an existing channel leaves
        // user-changed settings such as importance as they are, and the controller checks that
        // importance before starting the service.
        val channel = NotificationChannel(
            getString(R.string.channel_id_ongoing_order),
            getString(R.string.channel_name_ongoing_order),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        channel.description = getString(R.string.channel_description_ongoing_order)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.vibrationPattern = longArrayOf(0)
        channel.enableVibration(true)
        channel.setSound(null, null)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            channel.vibrationEffect = null
        }

        manager.createNotificationChannel(channel)

        return when (state) {
            is OngoingOrderNotificationState.ActiveOrder -> {
                remoteViewsController.updateViews(state.orderState)
                notificationManager.buildOngoingOrderNotification(
                    remoteViewsController.compactView,
                    remoteViewsController.expandedView
                )
            }

            OngoingOrderNotificationState.CheckingStatus -> {
                // Tapping the notification opens the app's launcher activity. Android requires a
                // mutability flag on PendingIntents from API 31.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                val pendingIntent =
                    PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
                // Marked ongoing so the user cannot swipe it away. The decorated style wraps the
                // custom layout in the system header.
                NotificationCompat.Builder(
                    this,
                    getString(R.string.channel_id_ongoing_order)
                )
                    .setSmallIcon(R.drawable.ic_status_bar_icon)
                    .setCustomContentView(checkingStatusView)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .build()
            }
        }
    }
}
