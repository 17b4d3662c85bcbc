package co.jalrovex.tokyo.catalog.domain

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

/**
 * Opens links that lead out of the app (e.g. a banner's web page) in the app that handles them.
 */
class DeeplinkInteractor @Inject constructor(
    private val context: Context
) {
    /**
     * Does nothing if no installed app can open the link.
     */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
