/*
 * Robolectric tests of app-wide behavior: push messages becoming notifications that open their
 * link, the forced-update screen, the in-app update offer, analytics reporting, and the catalog's
 * offline state and retry. Each test uses `AppTest`'s backend and polls with `waitUntil` until the
 * app has reacted. The update test changes shared state on `AppUpdateStandIn` and resets it in
 * `finally`, so that later tests see the default.
 */
package co.jalrovex.tokyo.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.backend.deliveredNotifications
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.shown
import co.jalrovex.tokyo.account.view
import co.jalrovex.tokyo.account.waitForText
import co.jalrovex.tokyo.catalog.CatalogTestViews
import co.jalrovex.tokyo.google_notifications.TkyFirebaseMessagingService
import co.jalrovex.tokyo.onboarding.ui.OnboardingFragment
import co.jalrovex.tokyo.promotions.ui.promotion.PromotionDetailsFragment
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
        // Granting the notification permission lets the messaging service post notifications.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Creates the service and runs it through its lifecycle, so that `onMessageReceived` can
        // be called directly.
        val service = Robolectric.setupService(TkyFirebaseMessagingService::class.java)
        // A second push with another link arrives before the first one is tapped.
        for ((id, title, link) in listOf(Triple("77", "Акция", "2"), Triple("78", "Скидка", "1"))) {
            service.onMessageReceived(
                RemoteMessage.Builder("tokyo").setData(
                    mapOf("id" to id, "title" to title, "message" to "Роллы дешевле", "link_type" to "promotion", "link_id" to link)
                ).build()
            )
        }

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // `single` asserts that exactly one notification has the first push's title.
        val notification = notifications.single { it.extras.getString(android.app.Notification.EXTRA_TITLE) == "Акция" }
        // Both ids are reported to the backend as delivered; they are sorted because the order of
        // the reports is not fixed.
        waitUntil { backend.deliveredNotifications.sorted() == listOf(77L, 78L) }

        // The activity intent wrapped in the notification's PendingIntent.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, opened.component!!.className)
        // The app's first start: the link's screen stays once the first-start onboarding has left.
        val activity = Robolectric.buildActivity(AppActivity::class.java, opened).setup().get()
        // The onboarding counter reaching 1 shows that the first-start onboarding was shown once.
        waitUntil { context.getSharedPreferences("onboarding", 0).getInt("shown_MAIN", 0) == 1 }
        waitUntil { activity.shown<OnboardingFragment>() == null && activity.shown<PromotionDetailsFragment>() != null }
        // The promotion text for the first push's link, not the second push's.
        activity.waitForText("Каждый вторник роллы дешевле.")
        activity.onBackPressed()
        // Back from the promotion lands on the promotions tab.
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId == R.id.tab_promotions }
    }

    @Test
    fun anOutdatedAppIsShownTheUpdateRequiredScreen() {
        // No app version can reach `Int.MAX_VALUE`, so the app counts as outdated.
        backend.minAppVersion = Int.MAX_VALUE
        val activity = launch().get()

        // The update screen must be the only fragment, with no other screen behind it.
        waitUntil { activity.supportFragmentManager.fragments.singleOrNull() is UpdateRequiredFragment }
        activity.findViewById<android.view.View>(R.id.btnUpdate).click()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link carries the app's package name.
        assertTrue(store.dataString!!.contains("co.jalrovex.tokyo"))
    }

    @Test
    fun aDownloadedUpdateIsOfferedForInstall() {
        // Makes the update manager report an update; `finally` resets it, even when an assertion
        // fails.
        AppUpdateStandIn.updateAvailable = true
        try {
            val activity = launch().get()

            // The snackbar's action button, polled until it exists.
            val install = waitUntilFound { activity.findViewById(com.google.android.material.R.id.snackbar_action) }
            install.click()
            // The install action completes the update once.
            assertEquals(1, AppUpdateStandIn.completeUpdateCalls)
        } finally {
            AppUpdateStandIn.reset()
        }
    }

    @Test
    fun screenViewsReachBothAnalyticsProviders() {
        launch()

        // Each provider records `screen_view` after launch; the test waits for both.
        waitUntil { "screen_view" in FirebaseAnalytics.getInstance(context).logged }
        waitUntil { "screen_view" in YandexMetrica.REPORTED }
    }

    /** Offline, no request leaves and the catalog says there is no connection; its retry loads once online. */
    @Test
    fun offlineTheCatalogSaysSoAndItsRetryLoadsOnceOnline() {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // The online network info is kept so that it can be restored later; a null active network
        // means offline.
        val online = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = launch().get()

        activity.waitForText(activity.getString(R.string.error_network_unavailable))
        // While offline, no category request reached the backend.
        assertTrue(backend.served.none { it.startsWith("GET api/category") })

        connectivity.setActiveNetworkInfo(online)
        val catalog = activity.view<RecyclerView>(R.id.rvCatalog)
        // The categories' error row is last, so the list is scrolled there to bind it.
        catalog.scrollToPosition(catalog.adapter!!.itemCount - 1)
        idle()
        // The categories' error row is the list's last one (the slider has its own retry).
        CatalogTestViews.allViews().last { it.id == R.id.btnRetry && it.isShown }.click()
        activity.waitForText("Роллы")
    }

    /**
     * Keeps the value seen in the last successful check and returns it, so the caller gets it
     * without searching again.
     */
    private fun <T : Any> waitUntilFound(find: () -> T?): T {
        var found: T? = null
        waitUntil { find().also { found = it } != null }
        return found!!
    }
}
