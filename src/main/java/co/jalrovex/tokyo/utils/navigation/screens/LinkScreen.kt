/*
 * Wraps a URL in a Cicerone screen whose activity intent is an ACTION_VIEW intent, so the system
 * picks the app that opens it.
 */
package co.jalrovex.tokyo.utils.navigation.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Opens [url] in another app (browser, store).
 */
class LinkScreen(private val url: String) : SupportAppScreen() {

    override fun getActivityIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
