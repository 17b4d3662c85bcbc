package co.jalrovex.tokyo.ui.bottomnavigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.jalrovex.core.mvp.ui.BackPressListener
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.catalog_core.navigation.CatalogScreenFactory
import co.jalrovex.tokyo.databinding.FragmentBottomNavigationBinding
import co.jalrovex.tokyo.navigation.BottomNavigationTabFlowScreen
import co.jalrovex.tokyo.presentation.bottomnavigation.BottomNavigationPresenter
import co.jalrovex.tokyo.presentation.bottomnavigation.BottomNavigationTab
import co.jalrovex.tokyo.presentation.bottomnavigation.BottomNavigationView
import co.jalrovex.tokyo.ui.bot.BotFlowFragment
import co.jalrovex.tokyo.ui.profile.ProfileFlowFragment
import co.jalrovex.tokyo.ui.promotions.PromotionsFlowFragment
import co.jalrovex.tokyo.ui.restaurants.RestaurantsFlowFragment
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.Router

/**
 * The main screen: one flow per tab, each created when its tab is first shown and then kept
 * (hidden while another tab is shown). Selecting the shown tab again takes its flow back to its
 * first screen.
 */
class BottomNavigationFragment :
    BaseFragment<FragmentBottomNavigationBinding>(R.layout.fragment_bottom_navigation),
    BottomNavigationView {

    override val bindingProvider: (View) -> FragmentBottomNavigationBinding = FragmentBottomNavigationBinding::bind

    private val presenter: BottomNavigationPresenter by moxyPresenter {
        scope.getInstance(BottomNavigationPresenter::class.java)
    }

    private val router: Router by lazy { scope.getInstance(Router::class.java) }

    private val catalogScreenFactory: CatalogScreenFactory by lazy {
        scope.getInstance(CatalogScreenFactory::class.java)
    }

    /**
     * Tabs whose flow was told to start by this instance.
     */
    private val startedTabs = mutableSetOf<BottomNavigationTab>()

    private val currentTabFragment: Fragment?
        get() = childFragmentManager.fragments.firstOrNull { !it.isHidden && it.tag in TAB_TAGS }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view shows the tab that was shown before (the bar restores its selection
        // only after this, without calling the listeners).
        val currentTab = currentTabFragment?.tag?.let(BottomNavigationTab::valueOf) ?: BottomNavigationTab.MENU
        with(binding.bottomNavigation) {
            selectedItemId = itemIdOf(currentTab)
            setOnItemSelectedListener { item ->
                showTab(tabOf(item.itemId))
                true
            }
            setOnItemReselectedListener { item ->
                (childFragmentManager.findFragmentByTag(tabOf(item.itemId).name) as? BottomNavigationTabFlowScreen)
                    ?.backToRoot()
            }
        }
        showTab(currentTab)
    }

    override fun selectTab(tab: BottomNavigationTab) {
        if (view == null || binding.bottomNavigation.selectedItemId == itemIdOf(tab)) return
        // Selecting the item calls the listener above, which shows the tab.
        binding.bottomNavigation.selectedItemId = itemIdOf(tab)
    }

    /**
     * Inside a tab, back goes through the tab's flow; at a tab's first screen it returns to the
     * menu tab, and from the menu tab it leaves the app.
     */
    override fun onBackPressed() {
        val current = currentTabFragment
        when {
            current != null && current.childFragmentManager.backStackEntryCount > 0 ->
                (current as? BackPressListener)?.onBackPressed()
            binding.bottomNavigation.selectedItemId != R.id.tab_menu -> selectTab(BottomNavigationTab.MENU)
            else -> router.exit()
        }
    }

    private fun showTab(tab: BottomNavigationTab) {
        val fragmentManager = childFragmentManager
        var fragment = fragmentManager.findFragmentByTag(tab.name)
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it.tag in TAB_TAGS && it.tag != tab.name && !it.isHidden }
            .forEach { transaction.hide(it) }
        if (fragment == null) {
            fragment = createTabFragment(tab)
            transaction.add(R.id.flBottomNavScreensContainer, fragment, tab.name)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()

        if (startedTabs.add(tab)) {
            (fragment as? BottomNavigationTabFlowScreen)?.startFlow()
        }
    }

    private fun createTabFragment(tab: BottomNavigationTab): Fragment = when (tab) {
        BottomNavigationTab.MENU -> catalogScreenFactory.getCatalogFlowScreen().fragment
        BottomNavigationTab.PROMOTIONS -> PromotionsFlowFragment.newInstance()
        BottomNavigationTab.RESTAURANTS -> RestaurantsFlowFragment.newInstance()
        BottomNavigationTab.CHATS -> BotFlowFragment.newInstance()
        BottomNavigationTab.PROFILE -> ProfileFlowFragment.newInstance()
    }

    private fun tabOf(itemId: Int): BottomNavigationTab = when (itemId) {
        R.id.tab_promotions -> BottomNavigationTab.PROMOTIONS
        R.id.tab_restaurants -> BottomNavigationTab.RESTAURANTS
        R.id.tab_chats -> BottomNavigationTab.CHATS
        R.id.tab_profile -> BottomNavigationTab.PROFILE
        else -> BottomNavigationTab.MENU
    }

    private fun itemIdOf(tab: BottomNavigationTab): Int = when (tab) {
        BottomNavigationTab.MENU -> R.id.tab_menu
        BottomNavigationTab.PROMOTIONS -> R.id.tab_promotions
        BottomNavigationTab.RESTAURANTS -> R.id.tab_restaurants
        BottomNavigationTab.CHATS -> R.id.tab_chats
        BottomNavigationTab.PROFILE -> R.id.tab_profile
    }

    companion object {
        private val TAB_TAGS = BottomNavigationTab.values().map { it.name }.toSet()

        fun newInstance(): BottomNavigationFragment = BottomNavigationFragment()
    }
}
