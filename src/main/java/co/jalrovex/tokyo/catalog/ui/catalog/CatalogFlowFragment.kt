package co.jalrovex.tokyo.catalog.ui.catalog

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.fragment.FlowFragment
import co.jalrovex.tokyo.catalog.navigation.screens.CatalogScreen
import co.jalrovex.tokyo.navigation.BottomNavigationTabFlowScreen

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The menu tab: the catalog home and the screens opened inside it (search, favorites). Screens
 * opened with startFlow (products list, Tokinder) go over the bottom navigation instead.
 */
class CatalogFlowFragment : FlowFragment(), BottomNavigationTabFlowScreen {

    private val flowRouter: FlowRouter by lazy { scope.getInstance(FlowRouter::class.java) }

    override val launchScreen: SupportAppScreen
        get() = CatalogScreen

    /**
     * Reselecting the tab goes back to the catalog home.
     */
    override fun backToRoot() {
        flowRouter.backTo(null)
    }

    companion object {
        fun newInstance(): CatalogFlowFragment = CatalogFlowFragment()
    }
}
