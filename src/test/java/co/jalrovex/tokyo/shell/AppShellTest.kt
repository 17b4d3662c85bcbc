package co.jalrovex.tokyo.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import co.jalrovex.backend.deliveredNotifications
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.google_notifications.TkyFirebaseMessagingService
import co.jalrovex.tokyo.ui.AppActivity
import co.jalrovex.tokyo.ui.updaterequired.UpdateRequiredFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.rustore.sdk.appupdate.manager.factory.AppUpdateStandIn

class AppShellTest : AppTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aTextPushBecomesANotificationWhoseTapOpensItsLink() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(TkyFirebaseMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("tokyo").setData(
                mapOf("id" to "77", "title" to "Бонусы", "message" to "Загляните в профиль", "link_type" to "page_profile")
            ).build()
        )

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        val notification = notifications.single()
        waitUntil { backend.deliveredNotifications == listOf(77L) }

        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(AppActivity::class.java, opened).setup().get()
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId == R.id.tab_profile }
    }

    @Test
    fun anOutdatedAppIsShownTheUpdateRequiredScreen() {
        backend.minAppVersion = Int.MAX_VALUE
        val activity = launch().get()

        waitUntil { activity.supportFragmentManager.fragments.singleOrNull() is UpdateRequiredFragment }
        activity.findViewById<android.view.View>(R.id.btnUpdate).click()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains("co.jalrovex.tokyo"))
    }

    @Test
    fun aDownloadedUpdateIsOfferedForInstall() {
        AppUpdateStandIn.updateAvailable = true
        try {
            val activity = launch().get()

            val install = waitUntilFound { activity.findViewById(com.google.android.material.R.id.snackbar_action) }
            install.click()
            assertEquals(1, AppUpdateStandIn.completeUpdateCalls)
        } finally {
            AppUpdateStandIn.reset()
        }
    }

    @Test
    fun screenViewsReachBothAnalyticsProviders() {
        launch()

        waitUntil { "screen_view" in FirebaseAnalytics.getInstance(context).logged }
        waitUntil { "screen_view" in YandexMetrica.REPORTED }
    }

    private fun <T : Any> waitUntilFound(find: () -> T?): T {
        var found: T? = null
        waitUntil { find().also { found = it } != null }
        return found!!
    }
}
