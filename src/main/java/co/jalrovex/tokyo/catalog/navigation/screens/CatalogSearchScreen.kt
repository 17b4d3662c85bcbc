package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.search.CatalogSearchFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Product search over the menu of the current flow.
 */
object CatalogSearchScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = CatalogSearchFragment.newInstance()
}
