/*
 * Hosts the bot tab's navigation flow, which opens on the chats list screen and slides screens in
 * and out as the flow moves between them. Requests from the bottom-navigation tab to start the
 * flow or return to its root go to a presenter. The presenter is taken from the scope through
 * Moxy's delegate, which keeps the same instance while the view is re-created.
 */
package co.jalrovex.tokyo.ui.bot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import co.jalrovex.core.mvp.ui.fragment.FlowFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.chat.navigation.ChatsListScreen
import co.jalrovex.tokyo.navigation.BottomNavigationTabFlowScreen
import co.jalrovex.tokyo.presentation.bot.BotFlowPresenter
import co.jalrovex.tokyo.presentation.bot.BotFlowView
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

class BotFlowFragment : FlowFragment(), BotFlowView, BottomNavigationTabFlowScreen {

    private val presenter: BotFlowPresenter by moxyPresenter { scope.getInstance(BotFlowPresenter::class.java) }

    override val launchScreen: SupportAppScreen
        get() = ChatsListScreen

    override fun setupTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Animates only when one fragment replaces another; the first screen, which has no current
        // fragment, appears without a slide. New screens enter from the right and old ones leave
        // to the left, and back navigation reverses both directions.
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
     * Both tab callbacks pass straight to the presenter without touching the fragment's own state.
     */
    override fun startFlow() = presenter.startFlow()
    override fun backToRoot() = presenter.backToRoot()

    companion object {
        fun newInstance(): BotFlowFragment = BotFlowFragment()
    }
}
