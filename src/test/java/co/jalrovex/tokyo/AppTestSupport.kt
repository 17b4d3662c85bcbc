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
    var backend: Backend = startBackend()
        private set

    /**
     * Starts a fresh stand-in at the one address of the whole run. The app reads that JVM-wide property when its
     * Application starts, but each Robolectric sandbox loads its own copy of this object: the stand-in that any
     * sandbox left running is stopped through the JVM's properties too, and its port is taken over.
     */
    private fun startBackend(): Backend {
        (System.getProperties()[RUNNING_BACKEND] as? Runnable)?.run()
        val port = System.getProperty(SERVER_PATH)?.substringAfterLast(':')?.trimEnd('/')?.toInt() ?: 0
        return Backend().also {
            System.setProperty(SERVER_PATH, it.start(port))
            System.getProperties()[RUNNING_BACKEND] = Runnable { it.stop() }
        }
    }

    fun restartBackend() {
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

    private const val SERVER_PATH = TokyoApplication.SERVER_PATH_PROPERTY
    private const val RUNNING_BACKEND = "tokyo.test.running_backend"
}
