// Stand-in for the Cicerone 5.x navigation library (not served by a registry): only the members this app calls, written from its callers.
package ru.terrakok.cicerone.android.support

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.Screen

/** A screen shown either as a fragment ([getFragment]) or as an activity ([getActivityIntent]). */
abstract class SupportAppScreen : Screen() {
    open fun getFragment(): Fragment? = null

    open fun getActivityIntent(context: Context): Intent? = null

    /** Property form of [getFragment] (callers read `screen.fragment`): a new fragment on each read. */
    @get:JvmName("fragmentValue")
    val fragment: Fragment
        get() = checkNotNull(getFragment()) { "Screen $screenKey has neither a fragment nor an activity" }
}
