package co.jalrovex.cctpayment

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class PaymentScreenLauncher : LifecycleObserver {

    /**
     * Held weakly so the launcher never keeps a destroyed activity alive; the reference is cleared
     * on ON_DESTROY.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    fun attachActivity(activity: AppCompatActivity) {
        activityRef?.get()?.lifecycle?.removeObserver(this)
        activityRef = WeakReference(activity)
        // A later call replaces the held activity and also observes the new one's lifecycle.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Launches a Chrome Custom Tab to handle payment
     *
     * @param url A pre-made URL to create a new Payment
     * @param toolbarColor An optional ToolbarColor in Int format
     */
    fun launchPaymentScreen(url: String, toolbarColor: Int? = null) {
        activityRef?.get()?.let {

            // Adds a Toolbar color to CCT if is provided
            val tabsParams: CustomTabsIntent.Builder =
                CustomTabsIntent.Builder().also { builder ->
                    toolbarColor?.let { color ->
                        builder.setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder().setToolbarColor(color).build()
                        )
                    }
                }

            // Builds CustomTab
            tabsParams.build().launchUrl(it, Uri.parse(url))
        } ?: run {
            // Reached when no activity was attached or it is already gone; callers must handle
            // ActivityNotFoundException.
            throw ActivityNotFoundException()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroyActivity() {
        // Removal must come before clear(), since get() returns null afterwards.
        activityRef?.get()?.lifecycle?.removeObserver(this)
        activityRef?.clear()
    }
}
