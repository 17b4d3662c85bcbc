/*
 * Hosts the promotions tab as its own navigation flow, starting on the promotions pager screen.
 * installModules binds a flow-local router and navigator holder, both taken from one Cicerone
 * instance, into the given scope. The router field and the presenter are then looked up from the
 * fragment's scope. setupTransaction adds slide animations to screen-to-screen transitions.
 * backToRoot unwinds the flow to its launch screen.
 */
package co.jalrovex.tokyo.ui.promotions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.fragment.FlowFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.navigation.BottomNavigationTabFlowScreen
import co.jalrovex.tokyo.presentation.promotions.PromotionsFlowPresenter
import co.jalrovex.tokyo.presentation.promotions.PromotionsFlowView
import co.jalrovex.tokyo.promotions.navigation.PromotionRouterImpl
import co.jalrovex.tokyo.promotions.navigation.PromotionsPagerScreen

import moxy.ktx.moxyPresenter

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

import toothpick.Scope
import toothpick.ktp.binding.module

class PromotionsFlowFragment : FlowFragment(), BottomNavigationTabFlowScreen,
    PromotionsFlowView {
    /**
     * Lazy, so the scope lookup happens on first use rather than when the fragment is constructed.
     */
    private val router: FlowRouter by lazy { scope.getInstance(FlowRouter::class.java) }

    /**
     * Moxy calls this factory when it creates the presenter, and the presenter comes from the same
     * scope as the router.
     */
    private val presenter: PromotionsFlowPresenter by moxyPresenter {
        scope.getInstance(PromotionsFlowPresenter::class.java)
    }

    companion object {
        fun newInstance(): PromotionsFlowFragment = PromotionsFlowFragment()
    }

    /**
     * A getter rather than a stored value, so each read builds a new PromotionsPagerScreen.
     */
    override val launchScreen: SupportAppScreen
        get() = PromotionsPagerScreen(false)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // The flow gets its own Cicerone instance driven by the promotions router
            val cicerone = Cicerone.create(scope.getInstance(PromotionRouterImpl::class.java))
            // The router and navigator holder share this one Cicerone, so commands from the router
            // reach whatever navigator is set on the holder.
            bind(FlowRouter::class.java).toInstance(cicerone.router)
            bind(NavigatorHolder::class.java).toInstance(cicerone.navigatorHolder)
        })
    }

    override fun setupTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Needs both fragments, so the first screen of the flow opens without an animation.
        if (currentFragment != null && nextFragment != null) {
            // Enter, exit, pop-enter and pop-exit in that order, so going back mirrors going
            // forward.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    override fun backToRoot() {
        // backTo finds the launch screen by its screen key rather than by object identity, so the
        // new instance from the getter still matches the screen already on the stack.
        router.backTo(launchScreen)
    }
}
