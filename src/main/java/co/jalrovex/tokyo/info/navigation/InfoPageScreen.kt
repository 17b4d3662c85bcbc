/*
 * Cicerone screen that carries an InfoPageType and, when the router opens it, builds an
 * InfoPageFragment for that type.
 */
package co.jalrovex.tokyo.info.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.info.domain.entities.InfoPageType
import co.jalrovex.tokyo.info.ui.info_page.InfoPageFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

data class InfoPageScreen(
        val type: InfoPageType
) : SupportAppScreen() {

    override fun getFragment(): Fragment = InfoPageFragment.newInstance(type)
}
