package co.jalrovex.tokyo.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.ui.updaterequired.UpdateRequiredFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Asks to update the app; the backend refuses this version.
 */
object UpdateRequiredScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = UpdateRequiredFragment.newInstance()
}
