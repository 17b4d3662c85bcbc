/*
 * Hosts the profile tab's own screen stack, which starts at ProfileScreen. The bottom navigation
 * calls startFlow when it first shows the tab and backToRoot when the tab is reselected; both go
 * straight to ProfileFlowPresenter.
 */
package co.jalrovex.tokyo.ui.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import co.jalrovex.core.mvp.ui.fragment.FlowFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.navigation.BottomNavigationTabFlowScreen
import co.jalrovex.tokyo.presentation.profile.ProfileFlowPresenter
import co.jalrovex.tokyo.presentation.profile.ProfileFlowView
import co.jalrovex.tokyo.profile.navigation.ProfileScreen
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

/**
 * The profile tab: the profile and the screens opened from it, or the login offer while logged
 * out.
 */
class ProfileFlowFragment : FlowFragment(), ProfileFlowView, BottomNavigationTabFlowScreen {

    private val presenter: ProfileFlowPresenter by moxyPresenter { scope.getInstance(ProfileFlowPresenter::class.java) }

    /**
     * The same ProfileScreen object on every read.
     */
    override val launchScreen: SupportAppScreen
        get() = ProfileScreen

    override fun setupTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Only a move between two screens slides; the flow's first screen, with no current
        // fragment, appears without animation.
        if (nextFragment != null && currentFragment != null) {
            // Going forward slides in from the right, and popping the back stack plays the
            // mirrored pair.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
        }
    }

    override fun startFlow() = presenter.startFlow()
    override fun backToRoot() = presenter.backToRoot()

    companion object {
        fun newInstance(): ProfileFlowFragment = ProfileFlowFragment()
    }
}
