/*
 * Every dependency comes from the app scope. onCreate builds a bare FrameLayout container and
 * attaches the payment launcher and the update manager. Only a fresh start, without saved state,
 * reports the start to the presenter, handles the launching push and checks for an update. Between
 * onResumeFragments and onPause both navigator holders hold this activity's navigator, and the
 * message notifier shows on its container. Back goes to the fragment in the container when it
 * implements BackPressListener, otherwise to the presenter.
 */
package co.jalrovex.tokyo.ui

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import co.jalrovex.cctpayment.PaymentScreenLauncher
import co.jalrovex.core.mvp.ui.BackPressListener
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.TokyoApplication
import co.jalrovex.tokyo.di.module.AppModule
import co.jalrovex.tokyo.presentation.app.AppPresenter
import co.jalrovex.tokyo.presentation.app.AppView
import co.jalrovex.tokyo.system.InAppUpdatesManager
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import toothpick.Scope
import toothpick.Toothpick

/**
 * The app's only activity: it hosts the root navigator (main screen, screens opened over it,
 * update required), follows the links of opened pushes and offers downloaded app updates.
 * Started with the boolean extra [EXTRA_DEBUG_TEST_SCREEN], it opens the test screen instead of
 * the main screen.
 */
class AppActivity : MvpAppCompatActivity(), AppView {

    /**
     * Read on each access; Toothpick hands back the app scope that is already open rather than a
     * new one.
     */
    private val scope: Scope
        get() = Toothpick.openScope(TokyoApplication.APP_SCOPE)

    private val presenter: AppPresenter by moxyPresenter { scope.getInstance(AppPresenter::class.java) }

    private val navigatorHolder: NavigatorHolder by lazy { scope.getInstance(NavigatorHolder::class.java) }

    /**
     * The second holder gets the same navigator, so routers bound to either holder change the same
     * container.
     */
    private val rootFlowNavigatorHolder: NavigatorHolder by lazy {
        scope.getInstance(NavigatorHolder::class.java, AppModule.ROOT_FLOW_NAVIGATOR_HOLDER)
    }

    private val inAppUpdatesManager: InAppUpdatesManager by lazy {
        scope.getInstance(InAppUpdatesManager::class.java)
    }

    private var notifierDisposable: Disposable? = null

    /**
     * Shows screens in appContainer, the FrameLayout created in onCreate.
     */
    private val navigator by lazy { SupportAppNavigator(this, supportFragmentManager, R.id.appContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window and any restored fragments are built with this
        // theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Screens pad themselves for the system bars (addSystemTopPadding & co).
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(FrameLayout(this).apply { id = R.id.appContainer })

        // Runs on every creation, recreated ones included, unlike the start-up steps below.
        scope.getInstance(PaymentScreenLauncher::class.java).attachActivity(this)
        // Only a finished download is answered, with the install snackbar; a failed one is
        // ignored.
        inAppUpdatesManager.attachActivity(this, object : InAppUpdatesManager.StartUpdateFlowCallback {
            override fun onDownloadSucceed() = showUpdateDownloaded()

            override fun onDownloadFailed() = Unit
        })

        // Skipped on recreation, so a rotation neither restarts navigation nor handles the same
        // push twice.
        if (savedInstanceState == null) {
            presenter.onAppStarted(intent.getBooleanExtra(EXTRA_DEBUG_TEST_SCREEN, false))
            handlePushIntent(intent)
            inAppUpdatesManager.checkForUpdate()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest intent.
        setIntent(intent)
        handlePushIntent(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Bound here rather than in onResume so that fragments are resumed before navigation
        // commands change them.
        navigatorHolder.setNavigator(navigator)
        rootFlowNavigatorHolder.setNavigator(navigator)
        // The presenters' messages (errors & co) show over the screens while no dialog takes them.
        notifierDisposable = scope.getInstance(SystemMessageNotifier::class.java)
            .subscribe(AndroidSchedulers.mainThread(), findViewById(R.id.appContainer), "AppActivity")
    }

    override fun onPause() {
        // Undoes each binding from onResumeFragments, so messages and navigation stop reaching a
        // paused activity.
        notifierDisposable?.dispose()
        rootFlowNavigatorHolder.removeNavigator()
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        inAppUpdatesManager.releaseActivity()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.appContainer)
        if (current is BackPressListener) {
            current.onBackPressed()
        } else {
            presenter.onBackPressed()
        }
    }

    private fun handlePushIntent(intent: Intent) {
        // An intent counts as a push only with a push type or a link type; linkId stays null when
        // absent instead of getLong's 0.
        val extras = intent.extras ?: return
        if (!extras.containsKey(EXTRA_PUSH_TYPE) && !extras.containsKey(EXTRA_LINK_TYPE)) return
        presenter.onPushOpened(
            pushType = extras.getString(EXTRA_PUSH_TYPE),
            linkType = extras.getString(EXTRA_LINK_TYPE),
            linkId = if (extras.containsKey(EXTRA_LINK_ID)) extras.getLong(EXTRA_LINK_ID) else null
        )
    }

    private fun showUpdateDownloaded() {
        // Indefinite, so the install offer stays until its action is used or another snackbar
        // replaces it.
        Snackbar.make(findViewById(R.id.appContainer), R.string.label_in_app_update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_in_app_update_install) { inAppUpdatesManager.installUpdate() }
            .show()
    }

    companion object {
        /**
         * Boolean extra: open the test screen as the root screen.
         */
        const val EXTRA_DEBUG_TEST_SCREEN = "debug_test_screen"

        // The extras TkyNotificationManagerImpl puts on the intent of a push.
        private const val EXTRA_PUSH_TYPE = "type"
        private const val EXTRA_LINK_TYPE = "link_type"
        private const val EXTRA_LINK_ID = "link_id"
    }
}
