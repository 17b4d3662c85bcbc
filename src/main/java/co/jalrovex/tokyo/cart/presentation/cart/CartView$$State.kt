/*
 * Records each CartView call as a Moxy ViewCommand and forwards it to every attached view, so that
 * a view attaching later can be replayed into the current cart screen state. Each method builds
 * its command and hands it to viewCommands.beforeApply, where the command's strategy updates the
 * queue. It then returns early when no view is attached, calls the same method on each view, and
 * calls afterApply. AddToEndSingleStrategy keeps only the latest command of each type,
 * OneExecutionStateStrategy keeps a command until one delivery, and SkipStrategy never queues, so
 * those calls are lost without a view.
 */
package co.jalrovex.tokyo.cart.presentation.cart

import co.jalrovex.tokyo.cart.presentation.models.cart.CartItemsWithAdditivesModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DeliveryInfoModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel
import co.jalrovex.tokyo.cart.presentation.models.cart.SuggestedProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.TotalModel
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.utils.presentation.model.ButtonStateModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Name follows Moxy's generated view state convention
class `CartView$$State` : MvpViewState<CartView>(), CartView {

    /**
     * OneExecutionStateStrategy queues this dialog until a view receives it and then removes it,
     * so a view that reattaches later does not see the dialog again.
     */
    inner class ShowStopListDialogCommand(val stopList: StopListedCartModel)
        : ViewCommand<CartView>("showStopListDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Runs when Moxy replays the queue to a newly attached view; it makes the same call the
         * live path in showStopListDialog makes.
         */
        override fun apply(view: CartView) {
            view.showStopListDialog(stopList)
        }
    }

    /**
     * AddToEndSingleStrategy drops the earlier queued SetCartItemsCommand before appending this
     * one, so a reattaching view gets only the latest items, not every update.
     */
    inner class SetCartItemsCommand(val items: CartItemsWithAdditivesModel)
        : ViewCommand<CartView>("setCartItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setCartItems(items)
        }
    }

    /**
     * The whole list is stored, so replay restores all discounts in one call; an empty list is
     * queued like any other and replaces the previous one.
     */
    inner class SetDiscountsCommand(val discounts: List<DiscountModel>)
        : ViewCommand<CartView>("setDiscounts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setDiscounts(discounts)
        }
    }

    /**
     * Queued separately from ShowEmptyStateCommand; each replacement goes to the end of the queue,
     * so replay applies the two flags in the order they were last set.
     */
    inner class ShowDataCommand(val show: Boolean)
        : ViewCommand<CartView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showData(show)
        }
    }

    inner class ShowEmptyStateCommand(val show: Boolean)
        : ViewCommand<CartView>("showEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showEmptyState(show)
        }
    }

    /**
     * Only the most recent total survives in the queue, so a reattached view never shows an
     * outdated total.
     */
    inner class SetTotalCommand(val total: TotalModel)
        : ViewCommand<CartView>("setTotal", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setTotal(total)
        }
    }

    inner class SetDeliveryInfoCommand(val deliveryInfo: DeliveryInfoModel)
        : ViewCommand<CartView>("setDeliveryInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setDeliveryInfo(deliveryInfo)
        }
    }

    /**
     * The price is already a formatted String, so replay passes the text through unchanged.
     */
    inner class SetAdditivesTotalCommand(val totalPrice: String)
        : ViewCommand<CartView>("setAdditivesTotal", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setAdditivesTotal(totalPrice)
        }
    }

    /**
     * Replay restores whether the promo is active alongside the latest promo code and loader flag,
     * each kept as its own latest command.
     */
    inner class SetPromoActiveCommand(val isActive: Boolean)
        : ViewCommand<CartView>("setPromoActive", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setPromoActive(isActive)
        }
    }

    /**
     * A true value stays queued until a later false replaces it, so a view attaching mid-request
     * still shows the loader.
     */
    inner class ShowActivePromoLoaderCommand(val show: Boolean)
        : ViewCommand<CartView>("showActivePromoLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showActivePromoLoader(show)
        }
    }

    inner class SetPromoCodeCommand(val promo: String)
        : ViewCommand<CartView>("setPromoCode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setPromoCode(promo)
        }
    }

    /**
     * One-shot like the stop-list dialog: an error raised while no view is attached is shown once
     * by the first view that attaches, then dropped.
     */
    inner class ShowActivePromoErrorCommand(val error: SimpleErrorModel)
        : ViewCommand<CartView>("showActivePromoError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showActivePromoError(error)
        }
    }

    /**
     * Replay hands the latest ButtonStateModel to the view, so the button matches the last state
     * set before the view detached.
     */
    inner class SetButtonStateCommand(val state: ButtonStateModel)
        : ViewCommand<CartView>("setButtonState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setButtonState(state)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so it is never replayed; it has no
     * arguments to store.
     */
    inner class ShowLoginModalCommand
        : ViewCommand<CartView>("showLoginModal", SkipStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showLoginModal()
        }
    }

    /**
     * Latest progress flag only; a pending true is replayed until showStopListCheckProgress(false)
     * replaces it.
     */
    inner class ShowStopListCheckProgressCommand(val show: Boolean)
        : ViewCommand<CartView>("showStopListCheckProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showStopListCheckProgress(show)
        }
    }

    inner class SetPackagesLabelCommand(val label: String)
        : ViewCommand<CartView>("setPackagesLabel", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setPackagesLabel(label)
        }
    }

    /**
     * Keeps all three arguments as passed; a null cartItemId reaches the view unchanged.
     */
    inner class ShowProductDialogCommand(
        val productId: Long,
        val isEditable: Boolean,
        val cartItemId: Long?,
    )
        : ViewCommand<CartView>("showProductDialog", SkipStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showProductDialog(productId, isEditable, cartItemId)
        }
    }

    /**
     * As with discounts, the stored list is the one the view receives on replay, and each call
     * replaces the last.
     */
    inner class SetSuggestedProductsCommand(val products: List<SuggestedProductModel>)
        : ViewCommand<CartView>("setSuggestedProducts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.setSuggestedProducts(products)
        }
    }

    /**
     * The overlay flag follows the same latest-value rule, so a reattached view shows the overlay
     * only if the last call was true.
     */
    inner class ShowOverlayProgressCommand(val show: Boolean)
        : ViewCommand<CartView>("showOverlayProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showOverlayProgress(show)
        }
    }

    /**
     * Has no arguments and is one-shot, so the reminder appears once, even if it was requested
     * while no view was attached.
     */
    inner class ShowSaucesReminderModalCommand
        : ViewCommand<CartView>("showSaucesReminderModal", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartView) {
            view.showSaucesReminderModal()
        }
    }

    /**
     * beforeApply runs before the view check so the dialog is queued even with no view; afterApply
     * removes it only after a real delivery, which is why it comes last.
     */
    override fun showStopListDialog(model: StopListedCartModel) {
        val command = ShowStopListDialogCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showStopListDialog(model) }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached this returns after beforeApply, leaving the command as the queued
     * latest items for replay; under AddToEndSingleStrategy afterApply leaves the queue as is.
     */
    override fun setCartItems(model: CartItemsWithAdditivesModel) {
        val command = SetCartItemsCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setCartItems(model) }

        viewCommands.afterApply(command)
    }

    /**
     * With two attached views, each receives the same list in the order of views, while the queue
     * still holds a single command.
     */
    override fun setDiscounts(discounts: List<DiscountModel>) {
        val command = SetDiscountsCommand(discounts)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDiscounts(discounts) }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered live to every attached view and kept as the newest showData command for later
     * replay.
     */
    override fun showData(show: Boolean) {
        val command = ShowDataCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showData(show) }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same queue-then-deliver order as showData, so a hidden or shown empty state
     * survives a detach.
     */
    override fun showEmptyState(show: Boolean) {
        val command = ShowEmptyStateCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showEmptyState(show) }

        viewCommands.afterApply(command)
    }

    /**
     * The TotalModel is passed through unchanged to each view and the queue.
     */
    override fun setTotal(model: TotalModel) {
        val command = SetTotalCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTotal(model) }

        viewCommands.afterApply(command)
    }

    /**
     * Queues before delivering, so a delivery info update made while detached is not lost.
     */
    override fun setDeliveryInfo(model: DeliveryInfoModel) {
        val command = SetDeliveryInfoCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setDeliveryInfo(model) }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as setTotal; only the latest formatted price is queued.
     */
    override fun setAdditivesTotal(totalPrice: String) {
        val command = SetAdditivesTotalCommand(totalPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setAdditivesTotal(totalPrice) }

        viewCommands.afterApply(command)
    }

    /**
     * The flag is queued even when no view is attached, then replayed on attach.
     */
    override fun setPromoActive(isActive: Boolean) {
        val command = SetPromoActiveCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPromoActive(isActive) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued first, so a loader started while detached is still shown on the next attach.
     */
    override fun showActivePromoLoader(show: Boolean) {
        val command = ShowActivePromoLoaderCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showActivePromoLoader(show) }

        viewCommands.afterApply(command)
    }

    /**
     * The promo code String is passed unchanged to each view and kept as the latest for replay.
     */
    override fun setPromoCode(promo: String) {
        val command = SetPromoCodeCommand(promo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPromoCode(promo) }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the error stays queued and afterApply is not reached; the first view
     * to attach shows it, and Moxy then removes it.
     */
    override fun showActivePromoError(error: SimpleErrorModel) {
        val command = ShowActivePromoErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showActivePromoError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as the latest button state before the attached views are updated.
     */
    override fun setButtonState(state: ButtonStateModel) {
        val command = SetButtonStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setButtonState(state) }

        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, beforeApply and afterApply both leave the queue untouched, so a call
     * made with no view attached has no effect.
     */
    override fun showLoginModal() {
        val command = ShowLoginModalCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoginModal() }

        viewCommands.afterApply(command)
    }

    /**
     * A progress flag sent while detached waits in the queue and is applied on attach.
     */
    override fun showStopListCheckProgress(show: Boolean) {
        val command = ShowStopListCheckProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showStopListCheckProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * Same latest-value flow as setTotal, with the label passed as given.
     */
    override fun setPackagesLabel(label: String) {
        val command = SetPackagesLabelCommand(label)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPackagesLabel(label) }

        viewCommands.afterApply(command)
    }

    /**
     * Like showLoginModal, the dialog opens only on attached views at call time and is not kept
     * for later ones.
     */
    override fun showProductDialog(productId: Long, isEditable: Boolean, cartItemId: Long?,) {
        val command = ShowProductDialogCommand(productId, isEditable, cartItemId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProductDialog(productId, isEditable, cartItemId) }

        viewCommands.afterApply(command)
    }

    /**
     * Queues the list before delivering, so suggestions set while detached are restored on attach.
     */
    override fun setSuggestedProducts(products: List<SuggestedProductModel>) {
        val command = SetSuggestedProductsCommand(products)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSuggestedProducts(products) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued before delivery like the other progress flags.
     */
    override fun showOverlayProgress(show: Boolean) {
        val command = ShowOverlayProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOverlayProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if delivered now, afterApply removes it at once; otherwise it waits for the first
     * view to attach.
     */
    override fun showSaucesReminderModal() {
        val command = ShowSaucesReminderModalCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSaucesReminderModal() }

        viewCommands.afterApply(command)
    }
}
