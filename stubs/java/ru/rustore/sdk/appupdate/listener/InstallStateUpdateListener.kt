// Stand-in for the RuStore app-update SDK (not served by a registry): only the members this app calls. The store
// always answers that no update is available; only a test's own call (AppUpdateStandIn) may change that.
package ru.rustore.sdk.appupdate.listener

import ru.rustore.sdk.appupdate.model.InstallState

fun interface InstallStateUpdateListener {
    fun onStateUpdated(state: InstallState)
}
