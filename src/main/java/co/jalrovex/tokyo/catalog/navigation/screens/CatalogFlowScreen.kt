package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.catalog.CatalogFlowFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The menu tab: the catalog home and the screens opened from it, in one flow.
 */
object CatalogFlowScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = CatalogFlowFragment.newInstance()
}
