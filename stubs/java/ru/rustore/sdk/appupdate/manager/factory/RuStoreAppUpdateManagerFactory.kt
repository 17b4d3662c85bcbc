// Stand-in for the RuStore app-update SDK (not served by a registry): only the members this app calls. The store
// always answers that no update is available; only a test's own call (AppUpdateStandIn) may change that.
package ru.rustore.sdk.appupdate.manager.factory

import android.app.Activity
import android.content.Context
import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.InstallState
import ru.rustore.sdk.core.tasks.Task

object RuStoreAppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): RuStoreAppUpdateManager = StandInAppUpdateManager()
}

/** Stand-in only: the store's state, shared by every manager. No update is offered unless a test asks. */
object AppUpdateStandIn {
    /** Set by a test to make the store offer an update. */
    @Volatile
    var updateAvailable = false

    /** True once the offered update was downloaded through the update flow. */
    @Volatile
    var downloaded = false
        internal set

    /** How many times the app asked to install the downloaded update. */
    @Volatile
    var completeUpdateCalls = 0
        internal set

    fun reset() {
        updateAvailable = false
        downloaded = false
        completeUpdateCalls = 0
    }
}

private class StandInAppUpdateManager : RuStoreAppUpdateManager {
    private val listeners = ArrayList<InstallStateUpdateListener>()

    override fun getAppUpdateInfo(): Task<AppUpdateInfo> = Task.success(
        AppUpdateInfo(
            updateAvailability = if (AppUpdateStandIn.updateAvailable) 2 else 1,
            installStatus = if (AppUpdateStandIn.downloaded) 1 else 0
        )
    )

    override fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateOptions: AppUpdateOptions): Task<Int> {
        if (!AppUpdateStandIn.updateAvailable) return Task.success(Activity.RESULT_CANCELED)
        AppUpdateStandIn.downloaded = true
        listeners.toList().forEach { it.onStateUpdated(InstallState(installStatus = 1)) }
        return Task.success(Activity.RESULT_OK)
    }

    override fun completeUpdate(appUpdateOptions: AppUpdateOptions): Task<Unit> {
        AppUpdateStandIn.completeUpdateCalls++
        return Task.success(Unit)
    }

    override fun registerListener(listener: InstallStateUpdateListener) {
        listeners += listener
    }

    override fun unregisterListener(listener: InstallStateUpdateListener) {
        listeners -= listener
    }
}
