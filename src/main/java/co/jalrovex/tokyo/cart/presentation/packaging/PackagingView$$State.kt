/*
 * Records each PackagingView call as a replayable command and forwards it to every attached view.
 * Each method wraps its arguments in an inner command and passes it to viewCommands first. It
 * stops if no view is attached; otherwise it calls each view and then hands the command to
 * afterApply. A view that attaches later receives the stored commands through their apply methods.
 */
package co.jalrovex.tokyo.cart.presentation.packaging

import co.jalrovex.tokyo.cart.presentation.models.PackageModel
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `PackagingView$$State` : MvpViewState<PackagingView>(), PackagingView {

    override fun showProducts(data: List<PackageProductModel>) {
        val command = ShowProductsCommand(data)
        // The command is queued before the view check, so the products are kept and replayed to a
        // view that attaches later.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here, and afterApply is never reached.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProducts(data)
        }

        // Runs only after every view has handled the call, so the strategy can update the stored
        // queue.
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new products command replaces the earlier one with the same
     * tag, so only the latest list is kept.
     */
    inner class ShowProductsCommand(
        val data: List<PackageProductModel>
    ) : ViewCommand<PackagingView>("showProducts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PackagingView) {
            view.showProducts(data)
        }
    }

    override fun showPackages(data: List<PackageModel>, showAnim: Boolean) {
        val command = ShowPackagesCommand(data, showAnim)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPackages(data, showAnim)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps showAnim together with the list, so a replayed command repeats the animation flag from
     * the last call.
     */
    inner class ShowPackagesCommand(
        val data: List<PackageModel>,
        val showAnim: Boolean
    ) : ViewCommand<PackagingView>("showPackages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PackagingView) {
            view.showPackages(data, showAnim)
        }
    }

    override fun scrollToLastPackage() {
        val command = ScrollToLastPackageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollToLastPackage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing in the queue, so a scroll requested while no view is attached is
     * dropped rather than replayed.
     */
    inner class ScrollToLastPackageCommand : ViewCommand<PackagingView>("scrollToLastPackage", SkipStrategy::class.java) {
        override fun apply(view: PackagingView) {
            view.scrollToLastPackage()
        }
    }

    override fun setDoneButtonEnabled(canSave: Boolean) {
        val command = SetDoneButtonEnabledCommand(canSave)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setDoneButtonEnabled(canSave)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest enabled state is kept for replay; a repeated call replaces the earlier
     * command even when the value is the same.
     */
    inner class SetDoneButtonEnabledCommand(
        val canSave: Boolean
    ) : ViewCommand<PackagingView>("setDoneButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PackagingView) {
            view.setDoneButtonEnabled(canSave)
        }
    }

    override fun setNewPackageButtonEnabled(canAddNewPackage: Boolean) {
        val command = SetNewPackageButtonEnabledCommand(canAddNewPackage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNewPackageButtonEnabled(canAddNewPackage)
        }

        viewCommands.afterApply(command)
    }

    inner class SetNewPackageButtonEnabledCommand(
        val canAddNewPackage: Boolean
    ) : ViewCommand<PackagingView>("setNewPackageButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PackagingView) {
            view.setNewPackageButtonEnabled(canAddNewPackage)
        }
    }

}
