/*
 * Sits between the presenter and the attached views and records each call. Each method wraps its
 * arguments in a command and hands it to the command queue, where the command's strategy stores it
 * or replaces earlier ones. It then forwards the call to every attached view and finally lets the
 * strategy finish. When no view is attached the method stops after the queue step, so the stored
 * command is what a later view receives on attach. Each inner command class captures the arguments
 * and replays them through apply, and its tag and strategy class decide which earlier commands it
 * replaces.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder

import co.jalrovex.tokyo.cart.domain.entities.RequiredAddressInfoEntity
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.TotalResultModel
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `PlaceOrderView$$State` : MvpViewState<PlaceOrderView>(), PlaceOrderView {

    /**
     * beforeApply must come first because it is where the strategy records or replaces the
     * command. An early return for a missing view then still leaves the state ready for replay.
     * With AddToEndSingleStrategy, calling this with model A and then model B leaves only the B
     * command, so a view attaching later renders B once.
     */
    override fun renderPlaceOrderState(state: PlaceOrderModel) {
        val command = RenderPlaceOrderStateCommand(state)
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. afterApply is then skipped too, which keeps
        // one-shot commands queued until a view actually runs them.
        if (hasNotView()) return

        // Every attached view receives the same call with the same argument object.
        views.forEach { it.renderPlaceOrderState(state) }

        // Runs only after the views have handled the call; for OneExecutionStateStrategy commands
        // this is where the command leaves the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Tagged "init", so the queue removes any earlier loading, content or error command before
     * adding this one.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showContent() }

        viewCommands.afterApply(command)
    }

    /**
     * The error replaces a queued showLoading or showContent. After showLoading followed by
     * showError("x"), a new view gets only showError("x").
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue, so with no view attached this call has no lasting
     * effect. With views attached, it opens the picker on each of them.
     */
    override fun showCarPickerModal() {
        val command = ShowCarPickerModalCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCarPickerModal() }

        viewCommands.afterApply(command)
    }

    override fun showDeliveryAddressPickerModal() {
        val command = ShowDeliveryAddressPickerModalCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDeliveryAddressPickerModal() }

        viewCommands.afterApply(command)
    }

    /**
     * Stored with AddToEndSingleStrategy. Calling with true and then false leaves only false for a
     * reattaching view, so the progress is not shown again.
     */
    override fun showCreateOrderProgress(show: Boolean) {
        val command = ShowCreateOrderProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCreateOrderProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * The four calculate calls share the "calculate" tag and replace each other. Whichever of
     * error, success, in-progress and error button came last is what a new view is given.
     */
    override fun showCalculateError(message: String) {
        val command = ShowCalculateErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCalculateError(message) }

        viewCommands.afterApply(command)
    }

    override fun showCalculateSuccess(totalPrice: String) {
        val command = ShowCalculateSuccessCommand(totalPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCalculateSuccess(totalPrice) }

        viewCommands.afterApply(command)
    }

    override fun showCalculateInProgress() {
        val command = ShowCalculateInProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCalculateInProgress() }

        viewCommands.afterApply(command)
    }

    override fun showCalculateErrorButton(message: String) {
        val command = ShowCalculateErrorButtonCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCalculateErrorButton(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide share the "totalResult" tag. Hiding therefore discards the stored model, and a
     * reattached view gets only the hide.
     */
    override fun showTotalResultBlock(resultEntity: TotalResultModel) {
        val command = ShowTotalResultBlockCommand(resultEntity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTotalResultBlock(resultEntity) }

        viewCommands.afterApply(command)
    }

    override fun hideTotalResultBlock() {
        val command = HideTotalResultBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideTotalResultBlock() }

        viewCommands.afterApply(command)
    }

    /**
     * All five slider values travel in one command. The DoubleArray is held by reference, so
     * changing that array after the call also changes what a later view receives.
     */
    override fun setBonusSliderState(maxPoints: Double,
                                     availableValues: DoubleArray,
                                     progress: Int,
                                     sliderEnabled: Boolean,
                                     switchEnabled: Boolean) {
        val command = SetBonusSliderStateCommand(maxPoints, availableValues, progress, sliderEnabled, switchEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBonusSliderState(maxPoints, availableValues, progress, sliderEnabled, switchEnabled) }

        viewCommands.afterApply(command)
    }

    override fun setBonusPointsSwitchState(checked:  Boolean) {
        val command = SetBonusPointsSwitchStateCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBonusPointsSwitchState(checked) }

        viewCommands.afterApply(command)
    }

    override fun setChopsticksState(state: ChopsticksState) {
        val command = SetChopsticksStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setChopsticksState(state) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot. If no view is attached, the command waits in the queue. The first view to run it
     * triggers afterApply, which removes it, so the reset never repeats.
     */
    override fun resetBonusSlider() {
        val command = ResetBonusSliderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.resetBonusSlider() }

        viewCommands.afterApply(command)
    }

    override fun setMaxPersonsCount(count: Int) {
        val command = SetMaxPersonsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setMaxPersonsCount(count) }

        viewCommands.afterApply(command)
    }

    /**
     * Also one-shot, so once a view has shown the stop-list dialog, a recreated view does not show
     * it a second time.
     */
    override fun showStopListDialog(stopList: StopListedCartModel) {
        val command = ShowStopListDialogCommand(stopList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showStopListDialog(stopList) }

        viewCommands.afterApply(command)
    }

    override fun showUnavailablePresentDialog() {
        val command = ShowUnavailablePresentDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUnavailablePresentDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * The three flags are stored as one command and replaced as a unit. The name, email and
     * birthday setters below each keep their own latest value separately.
     */
    override fun showUserContacts(hasName: Boolean, hasBirthday: Boolean, hasEmail: Boolean) {
        val command = ShowUserContactsCommand(hasName, hasBirthday, hasEmail)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUserContacts(hasName, hasBirthday, hasEmail) }

        viewCommands.afterApply(command)
    }

    override fun setName(name: String) {
        val command = SetNameCommand(name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setName(name) }

        viewCommands.afterApply(command)
    }

    override fun setUserEmail(email: String) {
        val command = SetUserEmailCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setUserEmail(email) }

        viewCommands.afterApply(command)
    }

    override fun setUserBirthday(birthday: String) {
        val command = SetUserBirthdayCommand(birthday)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setUserBirthday(birthday) }

        viewCommands.afterApply(command)
    }

    override fun setAddressAdditionalInfo(info: RequiredAddressInfoEntity) {
        val command = SetAddressAdditionalInfoCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setAddressAdditionalInfo(info) }

        viewCommands.afterApply(command)
    }

    override fun setBonusPointsDescription(description: String) {
        val command = SetBonusPointsDescriptionCommand(description)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBonusPointsDescription(description) }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag and the second its strategy.
     * AddToEndSingleTagStrategy compares tags, so the tag string decides replacement there. The
     * AddToEndSingleStrategy commands here use their method name as the tag.
     */
    inner class RenderPlaceOrderStateCommand(val state: PlaceOrderModel) :
            ViewCommand<PlaceOrderView>("renderPlaceOrderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.renderPlaceOrderState(state)
    }

    /**
     * Shares the "init" tag with the content and error commands. Giving one of them a different
     * tag would let both loading and content be replayed to a new view.
     */
    inner class ShowLoadingCommand :
            ViewCommand<PlaceOrderView>("init", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showLoading()
    }

    inner class ShowContentCommand :
            ViewCommand<PlaceOrderView>("init", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showContent()
    }

    inner class ShowErrorCommand(val error: String) :
            ViewCommand<PlaceOrderView>("init", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showError(error)
    }

    /**
     * Under SkipStrategy the command only passes through the queue hooks and is never stored for
     * replay.
     */
    inner class ShowCarPickerModalCommand :
            ViewCommand<PlaceOrderView>("showCarPickerModal", SkipStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showCarPickerModal()
    }

    inner class ShowDeliveryAddressPickerModalCommand :
            ViewCommand<PlaceOrderView>("showDeliveryAddressPickerModal", SkipStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showDeliveryAddressPickerModal()
    }

    inner class ShowCreateOrderProgressCommand(val show: Boolean) :
            ViewCommand<PlaceOrderView>("showCreateOrderProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showCreateOrderProgress(show)
    }

    /**
     * This command and the next three carry the same "calculate" tag, which is what lets a success
     * remove an earlier error or in-progress command.
     */
    inner class ShowCalculateErrorCommand(val message: String) :
            ViewCommand<PlaceOrderView>("calculate", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showCalculateError(message)
    }

    inner class ShowCalculateSuccessCommand(val totalPrice: String) :
            ViewCommand<PlaceOrderView>("calculate", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showCalculateSuccess(totalPrice)
    }

    inner class ShowCalculateInProgressCommand :
            ViewCommand<PlaceOrderView>("calculate", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showCalculateInProgress()
    }

    inner class ShowCalculateErrorButtonCommand(val message: String) :
            ViewCommand<PlaceOrderView>("calculate", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showCalculateErrorButton(message)
    }

    /**
     * Holds the model itself, so a reattached view is shown the same TotalResultModel object the
     * presenter passed.
     */
    inner class ShowTotalResultBlockCommand(val resultEntity: TotalResultModel) :
            ViewCommand<PlaceOrderView>("totalResult", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showTotalResultBlock(resultEntity)
    }

    inner class HideTotalResultBlockCommand :
            ViewCommand<PlaceOrderView>("totalResult", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.hideTotalResultBlock()
    }

    /**
     * Keeps the slider arguments exactly as given, and apply passes them back in the same order,
     * so the view sees the call the presenter made.
     */
    inner class SetBonusSliderStateCommand(val maxPoints: Double,
                                           val availableValues: DoubleArray,
                                           val progress: Int,
                                           val sliderEnabled: Boolean,
                                           val switchEnabled: Boolean) :
            ViewCommand<PlaceOrderView>("setBonusSliderState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PlaceOrderView) = view.setBonusSliderState(maxPoints,
                availableValues,
                progress,
                sliderEnabled,
                switchEnabled)

    }

    inner class SetBonusPointsSwitchStateCommand(val checked:  Boolean) :
            ViewCommand<PlaceOrderView>("setBonusPointsSwitchState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setBonusPointsSwitchState(checked)
    }

    inner class SetChopsticksStateCommand(val state: ChopsticksState) :
            ViewCommand<PlaceOrderView>("setChopsticksState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setChopsticksState(state)
    }

    /**
     * With OneExecutionStateStrategy the command is removed once applied, whether that happens now
     * or on the next attach.
     */
    inner class ResetBonusSliderCommand :
            ViewCommand<PlaceOrderView>("resetBonusSlider", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.resetBonusSlider()
    }

    inner class SetMaxPersonsCountCommand(val count: Int) :
            ViewCommand<PlaceOrderView>("setMaxPersonsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setMaxPersonsCount(count)
    }

    /**
     * The stop-list model is kept only until one view has shown the dialog.
     */
    inner class ShowStopListDialogCommand(val stopList: StopListedCartModel) :
            ViewCommand<PlaceOrderView>("showStopListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showStopListDialog(stopList)
    }

    /**
     * Takes no arguments, so every queued instance replays the same dialog. Each instance is
     * removed after its single execution.
     */
    inner class ShowUnavailablePresentDialogCommand :
            ViewCommand<PlaceOrderView>("showUnavailablePresentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showUnavailablePresentDialog()
    }

    /**
     * Replays all three flags together, in the same order as the view method's parameters.
     */
    inner class ShowUserContactsCommand(val hasName: Boolean, val hasBirthday: Boolean, val hasEmail: Boolean) :
            ViewCommand<PlaceOrderView>("showUserContacts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.showUserContacts(hasName, hasBirthday, hasEmail)
    }

    inner class SetNameCommand(val name: String) :
            ViewCommand<PlaceOrderView>("setName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setName(name)
    }

    inner class SetUserEmailCommand(val email: String) :
            ViewCommand<PlaceOrderView>("setUserEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setUserEmail(email)
    }

    inner class SetUserBirthdayCommand(val birthday: String) :
            ViewCommand<PlaceOrderView>("setUserBirthday", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setUserBirthday(birthday)
    }

    /**
     * Keeps only the latest address info for replay, like the other AddToEndSingleStrategy
     * commands.
     */
    inner class SetAddressAdditionalInfoCommand(val info: RequiredAddressInfoEntity) :
            ViewCommand<PlaceOrderView>("setAddressAdditionalInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setAddressAdditionalInfo(info)
    }

    /**
     * Like the contact setters, this command keeps just its most recent description, and a new
     * view receives that one value on attach.
     */
    inner class SetBonusPointsDescriptionCommand(val description: String) :
            ViewCommand<PlaceOrderView>("setBonusPointsDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaceOrderView) = view.setBonusPointsDescription(description)
    }

}
