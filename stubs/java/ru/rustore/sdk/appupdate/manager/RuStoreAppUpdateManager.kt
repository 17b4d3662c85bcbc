// Stand-in for the RuStore app-update SDK (not served by a registry): only the members this app calls. The store
// always answers that no update is available; only a test's own call (AppUpdateStandIn) may change that.
package ru.rustore.sdk.appupdate.manager

import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.core.tasks.Task

interface RuStoreAppUpdateManager {
    fun getAppUpdateInfo(): Task<AppUpdateInfo>

    /** Downloads the offered update; the listeners hear status 1 (downloaded). Answers the activity result code. */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateOptions: AppUpdateOptions): Task<Int>

    /** Installs a downloaded update. */
    fun completeUpdate(appUpdateOptions: AppUpdateOptions): Task<Unit>

    fun registerListener(listener: InstallStateUpdateListener)

    fun unregisterListener(listener: InstallStateUpdateListener)
}
