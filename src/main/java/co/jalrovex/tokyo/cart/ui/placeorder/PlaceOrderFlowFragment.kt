/*
 * Hosts the place-order navigation flow, starting at PlaceOrderScreen. It adds PlaceOrderModule to
 * the flow's Toothpick scope and pads its root for the system bars. setupTransaction is invoked
 * with each Cicerone command and decides whether the fragment change is animated.
 */
package co.jalrovex.tokyo.cart.ui.placeorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import co.jalrovex.core.mvp.ui.fragment.FlowFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.di.PlaceOrderModule
import co.jalrovex.tokyo.cart.navigation.screens.PlaceOrderScreen
import co.jalrovex.tokyo.resources.addSystemTopBottomPaddings
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import toothpick.Scope

class PlaceOrderFlowFragment : FlowFragment() {

    override val launchScreen: SupportAppScreen = PlaceOrderScreen

    override fun installModules(scope: Scope) {
        // super runs first so the base modules stay installed, and PlaceOrderModule is added to
        // the same scope on top of them.
        super.installModules(scope)
        scope.installModules(PlaceOrderModule())
    }

    companion object {
        fun newInstance() = PlaceOrderFlowFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemTopBottomPaddings(isConsumed = true)
    }

    override fun setupTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Both fragments must be present, so the first screen (no current fragment) appears
        // without animation. A transition with no next fragment is left unanimated too.
        if (currentFragment != null && nextFragment != null) {
            // The arguments are enter, exit, pop-enter and pop-exit. Forward steps slide in from
            // the right, and back-stack pops slide the other way.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

}
