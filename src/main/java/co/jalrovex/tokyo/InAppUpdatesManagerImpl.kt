/*
 * Wraps the RuStore app-update SDK behind InAppUpdatesManager. attachActivity creates the SDK
 * manager for the given activity, stores the callback and registers an install-state listener that
 * forwards download success or failure to that callback. checkForUpdate fetches update info
 * asynchronously, then either reports an update that is already downloaded or starts the update
 * flow, and installUpdate asks the SDK to complete the update. attachActivity must run first,
 * because every SDK call goes through the nullable manager and is silently skipped while it is
 * null, and releaseActivity unregisters the listener and drops this state.
 */
package co.jalrovex.tokyo

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity

import co.jalrovex.tokyo.system.InAppUpdatesManager

import java.lang.ref.WeakReference

import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager
import ru.rustore.sdk.appupdate.manager.factory.RuStoreAppUpdateManagerFactory
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions

import timber.log.Timber

import toothpick.InjectConstructor

@InjectConstructor
class InAppUpdatesManagerImpl : InAppUpdatesManager {
    /**
     * Held weakly so this object does not keep the activity from being garbage collected.
     */
    private var activityReference: WeakReference<ComponentActivity>? = null
    /**
     * Null before attachActivity and after releaseActivity; every use goes through ?. so calls
     * made in those states do nothing.
     */
    private var appUpdateManager: RuStoreAppUpdateManager? = null
    private var listener: InstallStateUpdateListener? = null
    private var callback: InAppUpdatesManager.StartUpdateFlowCallback? = null

    override fun attachActivity(
        activity: AppCompatActivity,
        startUpdateFlowCallback: InAppUpdatesManager.StartUpdateFlowCallback
    ) {
        activityReference = WeakReference(activity)
        appUpdateManager = RuStoreAppUpdateManagerFactory.create(context = activity)
        callback = startUpdateFlowCallback
        // The lambda reads the callback field when each event arrives, so it picks up the field's
        // current value rather than the argument passed in.
        listener = InstallStateUpdateListener { state ->
            // Install status 1: update downloaded
            if (state.installStatus == 1) {
                Timber.d("App update downloaded")
                callback?.onDownloadSucceed()
            }
            // Install status 3: download failed
            if (state.installStatus == 3) {
                Timber.d("App update download failed")
                callback?.onDownloadFailed()
            }
        }
        // listener was assigned on the previous statement, so the non-null assertion holds here.
        appUpdateManager?.registerListener(listener!!)
    }

    override fun releaseActivity() {
        // Unregistering has to happen before the field is nulled, or the listener could no longer
        // be removed from the SDK manager.
        listener?.let { appUpdateManager?.unregisterListener(it) }
        listener = null
        appUpdateManager = null
        callback = null
        // clear() empties the weak reference but leaves the field itself non-null.
        activityReference?.clear()
    }

    override fun checkForUpdate() {
        Timber.d("Check for available app updates")
        // Both listeners run when the SDK task completes; a failure is only logged and reaches no
        // callback.
        appUpdateManager?.getAppUpdateInfo()?.apply {
            addOnSuccessListener { appUpdateInfo ->
                Timber.d("App update info received ${appUpdateInfo.updateAvailability}")
                onAppUpdateInfoReceived(appUpdateInfo)
            }.addOnFailureListener {
                Timber.d(it, "App update info check failed")
            }
        }
    }

    override fun installUpdate() {
        Timber.d("Install update called")
        // Uses the same update type value 0 that startUpdateFlow passes.
        val appUpdateOptions = AppUpdateOptions.Builder().appUpdateType(0).build()
        appUpdateManager?.completeUpdate(appUpdateOptions = appUpdateOptions)
    }

    private fun onAppUpdateInfoReceived(appUpdateInfo: AppUpdateInfo) {
        // The pending check comes first, so an already downloaded update is reported through
        // onDownloadSucceed instead of starting the flow again; if neither check holds, nothing
        // happens.
        if (hasPendingUpdateToInstall(appUpdateInfo)) {
            Timber.d("Has pending update to install")
            callback?.onDownloadSucceed()
        } else if (canStartUpdateFlow(appUpdateInfo)) {
            Timber.d("Starting app update flow")
            startUpdateFlow(appUpdateInfo = appUpdateInfo)
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        // Inside apply, the named-argument call below resolves to the SDK manager's
        // startUpdateFlow, not to this one-parameter private function.
        appUpdateManager?.apply {
            val appUpdateOptions = AppUpdateOptions.Builder().appUpdateType(0).build()
            startUpdateFlow(
                appUpdateInfo = appUpdateInfo,
                appUpdateOptions = appUpdateOptions
            )
        }
    }

    /**
     * Uses the same status value 1 that the listener treats as downloaded.
     */
    private fun hasPendingUpdateToInstall(appUpdateInfo: AppUpdateInfo): Boolean {
        return appUpdateInfo.installStatus == 1
    }

    private fun canStartUpdateFlow(appUpdateInfo: AppUpdateInfo): Boolean {
        return appUpdateInfo.updateAvailability == 2
    }
}
