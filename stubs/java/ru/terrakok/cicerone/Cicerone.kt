// Stand-in for the Cicerone 5.x navigation library (not served by a registry): only the members this app calls, written from its callers.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/** Pairs a router with the holder through which a navigator receives that router's commands. */
class Cicerone<T : BaseRouter> private constructor(val router: T) {
    val navigatorHolder: NavigatorHolder get() = router.commandBuffer

    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = create(Router())

        @JvmStatic
        fun <T : BaseRouter> create(router: T): Cicerone<T> = Cicerone(router)
    }
}

/** A destination; the key names it on the fragment back stack. */
abstract class Screen {
    open fun getScreenKey(): String = javaClass.name

    /** Property form of [getScreenKey] (callers read `screen.screenKey`). */
    @get:JvmName("screenKeyValue")
    val screenKey: String
        get() = getScreenKey()
}

/** Carries out the commands of a router, e.g. on a FragmentManager. */
interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}

interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}

/** Passes commands to the current navigator, or keeps them until one is set. */
internal class CommandBuffer : NavigatorHolder {
    private var navigator: Navigator? = null
    private val pending = ArrayDeque<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pending.isNotEmpty() && this.navigator === navigator) {
            navigator.applyCommands(pending.removeFirst())
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<out Command>) {
        val current = navigator
        if (current != null) current.applyCommands(commands) else pending.addLast(commands)
    }
}

abstract class BaseRouter {
    internal val commandBuffer = CommandBuffer()

    protected fun executeCommands(vararg commands: Command) {
        commandBuffer.executeCommands(commands)
    }
}

open class Router : BaseRouter() {
    /** Opens [screen] on top of the current one. */
    open fun navigateTo(screen: Screen) = executeCommands(Forward(screen))

    /** Clears the stack and shows [screen] as its only entry. */
    open fun newRootScreen(screen: Screen) = executeCommands(BackTo(null), Replace(screen))

    /** Clears the stack and shows [screens] in one go: the first as the root, each next one over the last. */
    open fun newRootChain(vararg screens: Screen) =
        executeCommands(BackTo(null), Replace(screens.first()), *screens.drop(1).map(::Forward).toTypedArray())

    /** Returns to [screen] if it is on the stack, otherwise to the root. */
    open fun backTo(screen: Screen?) = executeCommands(BackTo(screen))

    /** Closes the current screen (the activity when it is the last one). */
    open fun exit() = executeCommands(Back())
}
