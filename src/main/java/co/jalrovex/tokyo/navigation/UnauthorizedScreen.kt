package co.jalrovex.tokyo.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.ui.unauthorized.UnauthorizedFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Stands in a tab that needs a login while the user is logged out.
 */
object UnauthorizedScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = UnauthorizedFragment.newInstance()
}
