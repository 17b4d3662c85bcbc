/*
 * Checks how FlowRouter splits commands between two Cicerone instances: a parent one, and a flow
 * one whose router is a FlowRouter built on the parent's router. Each side has a Recorder
 * navigator that only stores what it receives, so each test asserts which navigator got which
 * commands and that the other got none.
 */
package co.jalrovex.core.mvp.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward

class FlowRouterTest {

    /**
     * Appends every applied command in arrival order, so index 0 is the first command dispatched.
     */
    private class Recorder : Navigator {
        val commands = mutableListOf<Command>()
        override fun applyCommands(commands: Array<out Command>) {
            this.commands += commands
        }
    }

    private object Screen : SupportAppScreen()

    private val parent = Cicerone.create()
    private val parentNavigator = Recorder().also { parent.navigatorHolder.setNavigator(it) }
    private val flow = Cicerone.create(FlowRouter(parent.router))
    private val flowNavigator = Recorder().also { flow.navigatorHolder.setNavigator(it) }

    @Test
    fun startAndFinishFlowActOnTheParentRouter() {
        flow.router.startFlow(Screen)
        flow.router.finishFlow()

        // startFlow reaches the parent as a Forward to the same screen instance, and finishFlow
        // reaches it as a Back.
        assertSame(Screen, (parentNavigator.commands[0] as Forward).screen)
        assertEquals(Back::class.java, parentNavigator.commands[1].javaClass)
        assertEquals(emptyList<Command>(), flowNavigator.commands)
    }

    @Test
    fun addGoesToTheFlowsOwnStack() {
        flow.router.add(Screen)

        // add stays on the flow's own navigator as exactly one ForwardAdd; single() also fails if
        // any extra command arrives.
        assertSame(Screen, (flowNavigator.commands.single() as ForwardAdd).screen)
        assertEquals(emptyList<Command>(), parentNavigator.commands)
    }
}
