/*
 * Cicerone screen object: the router navigates to it, and getFragment creates a new Tokinder
 * fragment each time.
 */
package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.tokinder.TokinderFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Tokinder: swipe cards over the menu.
 */
object TokinderScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = TokinderFragment.newInstance()
}
