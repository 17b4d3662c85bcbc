/*
 * Implements OrderDetailsView as a Moxy view state that stands between the presenter and its
 * views. Each call wraps its arguments in a command. It records the command through beforeApply,
 * forwards the call to every attached view, then reports it through afterApply. The queue keeps or
 * drops each command according to its strategy class. When a view attaches later, the commands
 * still held are replayed to it through their apply methods.
 */
package co.jalrovex.tokyo.cart_core.presentation.orderdetails

import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OrderDetailsView$$State`: MvpViewState<OrderDetailsView>(), OrderDetailsView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays recorded and only afterApply is skipped;
        // delivery happens on replay.
        if (hasNotView()) return

        for (view in views) view.showLoading(show)

        // Lets the strategy drop commands that should run once, such as ExitCommand.
        viewCommands.afterApply(command)
    }

    override fun showOrderInfo(order: OrderDetailsModel) {
        val command = ShowOrderInfoCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showOrderInfo(order)

        viewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.exit()

        viewCommands.afterApply(command)
    }

    /**
     * Holds the flag so a view attached later gets the same loading state.
     */
    inner class ShowLoadingCommand(@JvmField val show: Boolean): ViewCommand<OrderDetailsView>("showLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showLoading(show)
        }
    }

    inner class ShowOrderInfoCommand(@JvmField val order: OrderDetailsModel): ViewCommand<OrderDetailsView>("showOrderInfo", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showOrderInfo(order)
        }
    }

    /**
     * Uses the one-execution strategy, so the queue discards it after delivery.
     */
    inner class ExitCommand: ViewCommand<OrderDetailsView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.exit()
        }
    }
}
