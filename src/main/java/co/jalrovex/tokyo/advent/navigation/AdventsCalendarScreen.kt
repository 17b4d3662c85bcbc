/*
 * Navigation target for the advent calendar; getFragment returns a new AdventsCalendarFragment on
 * each call, and the screen is an object because it takes no arguments.
 */
package co.jalrovex.tokyo.advent.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.advent.ui.advent.AdventsCalendarFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object AdventsCalendarScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = AdventsCalendarFragment.newInstance()
}
