/*
 * Contract for in-app updates tied to an activity that is attached and later released, plus check
 * and install calls; the default callback ignores both download outcomes.
 */
package co.jalrovex.tokyo.system

import androidx.appcompat.app.AppCompatActivity

interface InAppUpdatesManager {

	fun attachActivity(
		activity: AppCompatActivity,
		startUpdateFlowCallback: StartUpdateFlowCallback = object : StartUpdateFlowCallback {
			override fun onDownloadSucceed() {
			}

			override fun onDownloadFailed() {
			}
		}
	)

	fun releaseActivity()

	fun checkForUpdate()

	fun installUpdate()

	interface StartUpdateFlowCallback {
		fun onDownloadSucceed()
		fun onDownloadFailed()
	}
}
