package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.catalog.CatalogFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The catalog home, the first screen of the catalog flow.
 */
object CatalogScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = CatalogFragment.newInstance()
}
