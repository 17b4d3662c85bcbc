package co.jalrovex.core.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.navigation.ForwardAdd
import co.jalrovex.core.mvp.ui.BackPressListener
import co.jalrovex.core.ui.R
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import toothpick.Scope
import toothpick.config.Module

/**
 * A container with its own navigation stack: the screens of one flow are child fragments in a
 * single FrameLayout ([binding].root), driven by the [FlowRouter] and [NavigatorHolder] bound in
 * this fragment's scope. The flow opens [launchScreen] when first created; going back from its
 * first screen finishes the flow on the parent router.
 */
abstract class FlowFragment : BaseFragment<ViewBinding>(R.layout.fragment_flow_container) {

    abstract val launchScreen: SupportAppScreen

    // The layout is a bare container, so the binding only exposes its root.
    override val bindingProvider: (view: View) -> ViewBinding = { view -> ViewBinding { view } }

    // Read from the scope, so a subclass binding its own FlowRouter (and NavigatorHolder) in
    // installModules is used here too.
    private val flowRouter: FlowRouter by lazy { scope.getInstance(FlowRouter::class.java) }

    private val navigatorHolder: NavigatorHolder by lazy { scope.getInstance(NavigatorHolder::class.java) }

    private val navigator: Navigator by lazy { FlowNavigator() }

    private val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.flow_container)

    /**
     * Binds a new Cicerone whose [FlowRouter] has the [Router] of the enclosing scopes (the app's
     * root router) as its parent. Subclasses adding bindings call super first.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(object : Module() {
            init {
                val cicerone = Cicerone.create(FlowRouter(scope.getInstance(Router::class.java)))
                bind(FlowRouter::class.java).toInstance(cicerone.router)
                bind(NavigatorHolder::class.java).toInstance(cicerone.navigatorHolder)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored flow gets its screens back from the child FragmentManager. The command waits
        // in the router until the navigator is set in onResume.
        if (savedInstanceState == null) {
            flowRouter.newRootScreen(launchScreen)
        }
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * The current screen handles back if it can; otherwise the flow goes one screen back.
     */
    override fun onBackPressed() {
        val current = currentFragment
        if (current is BackPressListener) {
            current.onBackPressed()
        } else {
            flowRouter.exit()
        }
    }

    /**
     * Called for every fragment transaction of this flow before it is committed, e.g. to set
     * animations. [currentFragment] is null for the first screen.
     */
    open fun setupTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // No-op by default
    }

    private inner class FlowNavigator : SupportAppNavigator(
        requireActivity(),
        childFragmentManager,
        R.id.flow_container
    ) {

        override fun applyCommand(command: Command) {
            if (command is ForwardAdd) {
                forwardAdd(command)
            } else {
                super.applyCommand(command)
            }
        }

        override fun setupFragmentTransaction(
            command: Command?,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction
        ) {
            setupTransaction(command, currentFragment, nextFragment, fragmentTransaction)
        }

        // Back from the flow's first screen leaves the flow rather than the activity.
        override fun activityBack() {
            flowRouter.finishFlow()
        }

        // The new fragment goes on top of the current one, which keeps its view. It is a back-stack
        // entry named by the screen key, as Forward makes, so Back and BackTo treat it alike.
        private fun forwardAdd(command: ForwardAdd) {
            val screen = command.screen
            val next = screen.fragment
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
            setupFragmentTransaction(command, currentFragment, next, transaction)
            transaction
                .add(R.id.flow_container, next, screen.screenKey)
                .addToBackStack(screen.screenKey)
                .commit()
        }
    }
}
