/*
 * Hosts the restaurants tab's own screen stack, starting at RestaurantsInfoScreen, with the same
 * slide animations as the profile tab and no presenter: reselecting the tab talks to the flow
 * router directly.
 */
package co.jalrovex.tokyo.ui.restaurants

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.fragment.FlowFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.navigation.BottomNavigationTabFlowScreen
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantsInfoScreen
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

/**
 * The restaurants tab: the restaurants list and map, and the pages opened from them.
 */
class RestaurantsFlowFragment : FlowFragment(), BottomNavigationTabFlowScreen {

    /**
     * Looked up from the fragment's scope on first use.
     */
    private val router: FlowRouter by lazy { scope.getInstance(FlowRouter::class.java) }

    /**
     * A new screen object on each read.
     */
    override val launchScreen: SupportAppScreen
        get() = RestaurantsInfoScreen()

    override fun setupTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // The first screen appears without animation; later moves and pops slide.
        if (nextFragment != null && currentFragment != null) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
        }
    }

    /**
     * Reselecting the tab goes back to the restaurants list.
     */
    override fun backToRoot() {
        // Pops every screen above the first, leaving launchScreen shown.
        router.backTo(null)
    }

    companion object {
        fun newInstance(): RestaurantsFlowFragment = RestaurantsFlowFragment()
    }
}
