package co.jalrovex.tokyo.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.ui.TestFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The developer start screen with a button per screen (debug start only).
 */
object TestScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = TestFragment.newInstance()
}
