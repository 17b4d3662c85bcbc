/*
 * Keeps the ongoing-order foreground service in step with the user's sign-in state. While the user
 * is signed in, launch() starts OngoingOrderStatusService at once and then every five minutes, and
 * it stops the service on sign-out. forceRefresh() starts the service once with a flag asking it
 * to recheck. Every start is skipped unless canPostNotifications() passes.
 */
package co.jalrovex.tky.ongoing_order.presentation

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import co.jalrovex.tky.ongoing_order.R
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import toothpick.InjectConstructor

@InjectConstructor
class OngoingOrderServiceController(
    private val context: Context,
    private val userRepository: UserRepository,
) {
    fun launch(): Completable {
        // distinctUntilChanged keeps a repeated auth value from restarting the timer.
        // switchMapCompletable disposes the running five-minute loop as soon as the state flips,
        // so the loop and the stop never overlap.
        return userRepository.authObservable()
            .distinctUntilChanged()
            .switchMapCompletable { isAuthorized ->
                if (isAuthorized) {
                    periodicallyStartForegroundService()
                } else {
                    stopForegroundService()
                }
            }
    }

    fun forceRefresh() {
        if (!canPostNotifications()) return
        val intent = Intent(context, OngoingOrderStatusService::class.java)
        // The service reads this extra in onStartCommand and passes it to its state manager's
        // check.
        intent.putExtra(OngoingOrderStatusService.KEY_FORCE_RESTART, true)
        ContextCompat.startForegroundService(context, intent)
    }

    private fun stopForegroundService(): Completable {
        return Completable.fromAction {
            val stopIntent = Intent(context, OngoingOrderStatusService::class.java)
            context.stopService(stopIntent)
        }
    }

    private fun periodicallyStartForegroundService(): Completable {
        // The first tick fires with no delay, so signing in starts the service at once. Ticks
        // where notifications are blocked are dropped, not turned into errors.
        return Observable.interval(0, 5, TimeUnit.MINUTES)
            .filter { canPostNotifications() }
            .flatMapCompletable {
                // A foreground-service start refused in the background raises
                // IllegalStateException. That exception is swallowed so one refused start does not
                // end the loop, but any other error still ends it.
                Completable.fromAction {
                    val intent = Intent(context, OngoingOrderStatusService::class.java)
                    ContextCompat.startForegroundService(context, intent)
                }.onErrorComplete { it is IllegalStateException }
            }
    }

    private fun canPostNotifications(): Boolean {
        // The runtime notification permission exists only from API 33, so older versions count it
        // as granted.
        val notificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasNotificationPermission()
        } else {
            true
        }
        val notificationsEnabled = notificationsEnabled()
        val notificationChannelEnabled = notificationChannelEnabled()
        return notificationPermission && notificationsEnabled && notificationChannelEnabled
    }

    private fun hasNotificationPermission(): Boolean {
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun notificationsEnabled(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    private fun notificationChannelEnabled(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel that does not exist yet counts as enabled, because the service creates it when
        // it builds a notification.
        val channel =
            notificationManager.getNotificationChannel(context.getString(R.string.channel_id_ongoing_order))
                ?: return true
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }
}
