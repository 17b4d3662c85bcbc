/*
 * Records every CatalogView call as a command object, lets that command's Moxy strategy update the
 * stored command list, and forwards the call to the attached views. Every method follows the same
 * order: build the command, call viewCommands.beforeApply so the strategy can add it or drop older
 * ones, return early if no view is attached, otherwise call the method on each view and then call
 * viewCommands.afterApply. Each inner command class holds the call's arguments and passes a tag
 * and a strategy to ViewCommand. Its apply repeats the call on one view when the stored list is
 * replayed to a view that attaches. The tags and strategies given here mirror the annotations on
 * CatalogView.
 */
package co.jalrovex.tokyo.catalog.presentation.catalog

import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.SliderModel
import co.jalrovex.tokyo.utils.domain.entities.TagEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CatalogView$$State` : MvpViewState<CatalogView>(), CatalogView {


    // delivery address
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showDeliveryAddressSelection() {
        val command = ShowDeliveryAddressSelectionCommand()
        // beforeApply runs before the view check, so stored state is updated even with no view
        // attached; SkipStrategy stores nothing, so this call is lost when no view is present.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is not called, so stored
        // commands reach a view later only through apply during replay.
        if (hasNotView()) return
        // Every attached view receives the same call.
        views.forEach { it.showDeliveryAddressSelection() }

        // afterApply lets the strategy react to a delivered call: SkipStrategy does nothing here,
        // while OneExecutionStateStrategy removes the command so it is not replayed.
        viewCommands.afterApply(command)
    }
    /**
     * Carries no arguments, and its tag is the method name.
     */
    inner class ShowDeliveryAddressSelectionCommand
        : ViewCommand<CatalogView>("showDeliveryAddressSelection", SkipStrategy::class.java) {

        // Runs only during replay, and SkipStrategy never stores this command, so in practice it
        // is reached only through that path.
        override fun apply(view: CatalogView) {
            view.showDeliveryAddressSelection()
        }
    }


    /**
     * AddToEndSingleStrategy removes an earlier command of the same class before adding this one,
     * so a view attaching after three address changes receives only the third.
     */
    override fun setCurrentAddress(address: String) {
        val command = SetCurrentAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setCurrentAddress(address) }

        viewCommands.afterApply(command)
    }
    /**
     * Keeps the address so that replay passes the same string.
     */
    inner class SetCurrentAddressCommand(val address: String)
        : ViewCommand<CatalogView>("setCurrentAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.setCurrentAddress(address)
        }
    }



    // tabs
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun setSelectedTab(index: Int) {
        // Same single-instance rule as setCurrentAddress: selecting tab 0 and then tab 2 leaves
        // only 2 for replay; the index is not range-checked here.
        val command = SetSelectedTabCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setSelectedTab(index) }

        viewCommands.afterApply(command)
    }
    /**
     * The tag is the method name, so selected-tab state is independent of the tagged groups.
     */
    inner class SetSelectedTabCommand(val index: Int)
        : ViewCommand<CatalogView>("setSelectedTab", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.setSelectedTab(index)
        }
    }




    // filters
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showFiltersDialog() {
        // SkipStrategy, so the dialog opens only on views attached right now.
        val command = ShowFiltersDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showFiltersDialog() }

        viewCommands.afterApply(command)
    }
    /**
     * Has no fields, because the dialog takes no input from this call.
     */
    inner class ShowFiltersDialogCommand
        : ViewCommand<CatalogView>("showFiltersDialog", SkipStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showFiltersDialog()
        }
    }



    // categories
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showCategories(categories: List<CatalogCategoryModel>) {
        // With AddToEndSingleTagStrategy under the "categories" tag, this command replaces any
        // stored loading, list or error command for categories.
        val command = ShowCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showCategories(categories) }

        viewCommands.afterApply(command)
    }
    /**
     * The tag passed here is "categories" rather than the method name, and the three category
     * commands rely on sharing it.
     */
    inner class ShowCategoriesCommand(val categories: List<CatalogCategoryModel>)
        : ViewCommand<CatalogView>("categories", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showCategories(categories)
        }
    }


    /**
     * Example: loading followed by error leaves only the error stored, so a re-attached view shows
     * the error with no loader.
     */
    override fun showCategoriesError(message: String) {
        val command = ShowCategoriesErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showCategoriesError(message) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the message text so that replay shows the same error.
     */
    inner class ShowCategoriesErrorCommand(val message: String)
        : ViewCommand<CatalogView>("categories", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showCategoriesError(message)
        }
    }


    /**
     * It discards a stored list or error for categories, so a replay after this call shows only
     * the loader until a result arrives.
     */
    override fun showCategoriesLoading() {
        val command = ShowCategoriesLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showCategoriesLoading() }

        viewCommands.afterApply(command)
    }
    /**
     * Shares the "categories" tag with the list and error commands.
     */
    inner class ShowCategoriesLoadingCommand
        : ViewCommand<CatalogView>("categories", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showCategoriesLoading()
        }
    }


    /**
     * Uses AddToEndSingleStrategy under the method name, so only the latest tag selection is kept,
     * independent of the categories group.
     */
    override fun setSelectedTags(tags: List<TagEntity>) {
        val command = SetSelectedTagsCommand(tags)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setSelectedTags(tags) }

        viewCommands.afterApply(command)
    }
    /**
     * Keeps the tag list given to the call for replay.
     */
    inner class SetSelectedTagsCommand (val tags: List<TagEntity>)
        : ViewCommand<CatalogView>("setSelectedTags", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.setSelectedTags(tags)
        }
    }



    // slider
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun setSlider(slides: List<SliderModel>) {
        // The slider group works like categories: setSlider, showSliderError and showSliderLoader
        // share the "slider" tag, and each one replaces the others in stored state.
        val command = SetSliderCommand(slides)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setSlider(slides) }

        viewCommands.afterApply(command)
    }
    /**
     * The "slider" tag is what links this command to the loader and error commands.
     */
    inner class SetSliderCommand(val slides: List<SliderModel>)
        : ViewCommand<CatalogView>("slider", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.setSlider(slides)
        }
    }



    /**
     * Example: a failed load after showSliderLoader replaces the loader, so a view attached later
     * sees only errorText.
     */
    override fun showSliderError(errorText: String) {
        val command = ShowSliderErrorCommand(errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showSliderError(errorText) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds errorText so that replay shows the same message.
     */
    inner class ShowSliderErrorCommand (val errorText: String)
        : ViewCommand<CatalogView>("slider", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showSliderError(errorText)
        }
    }



    /**
     * Calling this before a reload drops stored slides, so a re-attached view sees the loader, not
     * stale slides.
     */
    override fun showSliderLoader() {
        val command = ShowSliderLoaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showSliderLoader() }

        viewCommands.afterApply(command)
    }
    /**
     * Has no fields, and its tag is "slider".
     */
    inner class ShowSliderLoaderCommand
        : ViewCommand<CatalogView>("slider", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showSliderLoader()
        }
    }



    // others
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showLoginModal() {
        // SkipStrategy, so if the screen is detached when login is needed, the modal is not shown
        // later.
        val command = ShowLoginModalCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showLoginModal() }

        viewCommands.afterApply(command)
    }
    /**
     * Its tag is the method name and nothing is stored.
     */
    inner class ShowLoginModalCommand
        : ViewCommand<CatalogView>("showLoginModal", SkipStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showLoginModal()
        }
    }



    // topline
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showTopline(message: String) {
        // Shares "topline" with hideTopline: showing message A, then message B, then hiding leaves
        // only the hide stored.
        val command = ShowToplineCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showTopline(message) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the message so that replay shows the latest text.
     */
    inner class ShowToplineCommand(val message: String)
        : ViewCommand<CatalogView>("topline", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showTopline(message)
        }
    }



    /**
     * Replaces any stored showTopline, so the banner stays hidden after re-attach.
     */
    override fun hideTopline() {
        val command = HideToplineCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideTopline() }

        viewCommands.afterApply(command)
    }
    /**
     * Uses the "topline" tag, the same as ShowToplineCommand.
     */
    inner class HideToplineCommand
        : ViewCommand<CatalogView>("topline", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.hideTopline()
        }
    }



    // Product Dialog
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showProductDialog(productId: Long) {
        // OneExecutionStateStrategy adds the command in beforeApply; with no view, the early
        // return leaves it stored, so the next attaching view opens the dialog and the command is
        // then removed.
        val command = ShowProductDialogCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showProductDialog(productId) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds productId so a delayed replay opens the right product.
     */
    inner class ShowProductDialogCommand(val productId: Long)
        : ViewCommand<CatalogView>("showProductDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showProductDialog(productId)
        }
    }



    // Orders
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showOrders(orders: List<CatalogOrderModel>) {
        // The "orders" tag has only list and error commands, so each replaces the other; the
        // orders and categories groups are stored independently.
        val command = ShowOrdersCommand(orders)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showOrders(orders) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the list given to the call for replay.
     */
    inner class ShowOrdersCommand(val orders: List<CatalogOrderModel>)
        : ViewCommand<CatalogView>("orders", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showOrders(orders)
        }
    }


    /**
     * An error here discards a stored orders list, so a re-attached view shows the error instead.
     */
    override fun showOrdersError(errorText: String) {
        val command = ShowOrdersErrorCommand(errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showOrdersError(errorText) }

        viewCommands.afterApply(command)
    }
    /**
     * Shares the "orders" tag with ShowOrdersCommand.
     */
    inner class ShowOrdersErrorCommand(val errorText: String)
        : ViewCommand<CatalogView>("orders", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showOrdersError(errorText)
        }
    }



    /**
     * SkipStrategy, so order details open only on views attached now.
     */
    override fun showOrderDetails(orderNumber: Long) {
        val command = ShowOrderDetailsCommand(orderNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showOrderDetails(orderNumber) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds orderNumber, though SkipStrategy never keeps this command for replay.
     */
    inner class ShowOrderDetailsCommand(val orderNumber: Long)
        : ViewCommand<CatalogView>("showOrderDetails", SkipStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showOrderDetails(orderNumber)
        }
    }



    /**
     * Same one-shot rule as showProductDialog; two calls with no view attached store both
     * commands, because this strategy does not remove earlier ones.
     */
    override fun showOrderFeedbackDialog(order: CatalogOrderModel) {
        val command = ShowOrderFeedbackDialogCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showOrderFeedbackDialog(order) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the order so the delayed dialog shows the right one.
     */
    inner class ShowOrderFeedbackDialogCommand(val order: CatalogOrderModel)
        : ViewCommand<CatalogView>("showOrderFeedbackDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showOrderFeedbackDialog(order)
        }
    }



    /**
     * SkipStrategy, so the modal for the stop-listed order is not kept for a later view.
     */
    override fun showUnavailableProductsModal(order: StopListedOrderModel) {
        val command = ShowUnavailableProductsModalCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showUnavailableProductsModal(order) }

        viewCommands.afterApply(command)
    }
    /**
     * Its tag is the method name; the order is passed only to views attached now.
     */
    inner class ShowUnavailableProductsModalCommand(val order: StopListedOrderModel)
        : ViewCommand<CatalogView>("showUnavailableProductsModal", SkipStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showUnavailableProductsModal(order)
        }
    }



    /**
     * Keeps only the latest flag: true then false leaves false, so a re-attached view hides the
     * progress.
     */
    override fun showRepeatOrderProgress(show: Boolean) {
        val command = ShowRepeatOrderProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showRepeatOrderProgress(show) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the flag so that replay restores the progress state.
     */
    inner class ShowRepeatOrderProgressCommand(val show: Boolean)
        : ViewCommand<CatalogView>("showRepeatOrderProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showRepeatOrderProgress(show)
        }
    }



    // advents
    // ---------------------------------------- ---------------------------------------- ----------------------------------------

    override fun showAdventsCalendarBanner(show: Boolean) {
        // Keeps only the latest flag, so a recreated view shows or hides the banner to match the
        // last call.
        val command = ShowAdventsCalendarBannerCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showAdventsCalendarBanner(show) }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the flag so that replay restores banner visibility.
     */
    inner class ShowAdventsCalendarBannerCommand(val show: Boolean)
        : ViewCommand<CatalogView>("showAdventsCalendarBanner", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showAdventsCalendarBanner(show)
        }
    }



    /**
     * One-shot like showOrderFeedbackDialog: shown once, on a current view or the next one to
     * attach.
     */
    override fun showAdventWelcomeDialog() {
        val command = ShowAdventWelcomeDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showAdventWelcomeDialog() }

        viewCommands.afterApply(command)
    }
    /**
     * Has no fields; OneExecutionStateStrategy removes it after it runs.
     */
    inner class ShowAdventWelcomeDialogCommand
        : ViewCommand<CatalogView>("showAdventWelcomeDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CatalogView) {
            view.showAdventWelcomeDialog()
        }
    }


}
