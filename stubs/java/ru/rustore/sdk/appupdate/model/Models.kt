// Stand-in for the RuStore app-update SDK (not served by a registry): only the members this app calls. The store
// always answers that no update is available; only a test's own call (AppUpdateStandIn) may change that.
package ru.rustore.sdk.appupdate.model

/** [updateAvailability]: 1 no update, 2 update available; [installStatus]: 0 unknown, 1 downloaded, 3 failed. */
class AppUpdateInfo(val updateAvailability: Int, val installStatus: Int)

class InstallState(val installStatus: Int)

/** [appUpdateType] 0 is the delayed (user-confirmed) update. */
class AppUpdateOptions private constructor(val appUpdateType: Int) {
    class Builder {
        private var appUpdateType = 0

        fun appUpdateType(appUpdateType: Int): Builder = apply { this.appUpdateType = appUpdateType }

        fun build(): AppUpdateOptions = AppUpdateOptions(appUpdateType)
    }
}
