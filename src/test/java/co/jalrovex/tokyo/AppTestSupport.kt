package co.jalrovex.tokyo

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import co.jalrovex.backend.Backend
import co.jalrovex.tokyo.onboarding.ui.OnboardingFragment
import co.jalrovex.tokyo.ui.AppActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import toothpick.Toothpick

/**
 * A test that starts the app as a user does: the backend stand-in runs (fresh for each test, always at the
 * address the app was pointed at before the Application started), then [launch] opens [AppActivity].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val backend: Backend get() = AppTestSupport.backend

    @Before
    fun freshBackend() {
        AppTestSupport.restartBackend()
        // A device creates the manifest's content providers at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.tokyo.com.squareup.picasso")
        // A device has been up a while: the double-tap guards count from boot (Robolectric's clock starts near 0).
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 60_000)
    }

    /** Toothpick's scopes are static: the next test's Application opens "app_scope" anew. */
    @After
    fun closeScopes() = Toothpick.reset()

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointTheAppAtTheBackend() {
            AppTestSupport.backend
        }
    }
}

object AppTestSupport {
    private var port = 0

    var backend: Backend = startBackend()
        private set

    private fun startBackend(): Backend = Backend().also {
        val url = it.start(port)
        port = url.substringAfterLast(':').trimEnd('/').toInt()
        System.setProperty("tokyo.server_path", url)
    }

    fun restartBackend() {
        backend.stop()
        backend = startBackend()
    }

    /** Starts the app; unless [onboarding], waits until the first-start onboarding (none on the backend) has left. */
    fun launch(debugTestScreen: Boolean = false, onboarding: Boolean = false): ActivityController<AppActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java)
            .putExtra(AppActivity.EXTRA_DEBUG_TEST_SCREEN, debugTestScreen)
        return Robolectric.buildActivity(AppActivity::class.java, intent).setup().also { controller ->
            idle()
            if (!onboarding) waitUntil { controller.get().supportFragmentManager.fragments.none { it is OnboardingFragment } }
        }
    }

    /** Runs the main looper (and lets background network work finish) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun View.click() {
        performClick()
        idle()
    }
}
