/*
 * Moxy view state for PhoneView: each call is wrapped in a command, recorded in viewCommands under
 * that command's strategy, then forwarded to every attached view. When no view is attached the
 * call returns after recording, so the stored commands are what a view receives when it attaches
 * later. AddToEndSingle commands keep only the newest call of their kind, while OneExecution
 * commands are dropped once applied, so a toast or a screen switch is not shown again.
 */
package co.jalrovex.login.presentation.phone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal open class `PhoneView$$State` : MvpViewState<PhoneView>(), PhoneView {

    override fun showRequestCodeProgress(show: Boolean) {
        val command = ShowRequestCodeProgressCommand(show)
        // Recorded before the view check so the call is kept even while no view is attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showRequestCodeProgress(show) }
        // afterApply runs only after delivery, which is when the strategy drops one-shot commands.
        viewCommands.afterApply(command)
    }

    override fun showCodeScreen() {
        val command = ShowCodeScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showCodeScreen() }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    override fun setPrivacyPolicyChecked(checked: Boolean) {
        val command = SetPrivacyPolicyCheckedCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setPrivacyPolicyChecked(checked) }
        viewCommands.afterApply(command)
    }

    inner class ShowRequestCodeProgressCommand(
        val show: Boolean
    ) : ViewCommand<PhoneView>(
        "showRequestCodeProgress",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the stored flag onto a view that attaches after the original call.
         */
        override fun apply(view: PhoneView) {
            view.showRequestCodeProgress(show)
        }
    }

    inner class ShowCodeScreenCommand : ViewCommand<PhoneView>(
        "showCodeScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: PhoneView) {
            view.showCodeScreen()
        }
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<PhoneView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: PhoneView) {
            view.showToast(message)
        }
    }

    inner class SetPrivacyPolicyCheckedCommand(
        val checked: Boolean
    ) : ViewCommand<PhoneView>(
        "setPrivacyPolicyChecked",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PhoneView) {
            view.setPrivacyPolicyChecked(checked)
        }
    }
}
