/*
 * Declares what the place-order presenter can tell its screen to do. Each method's Moxy strategy
 * decides how a call is kept and replayed to a view that attaches later. Calls that share a tag
 * replace one another. So only the latest of loading, content or error survives a reattach, and
 * the same holds for the calculate states and for the total block being shown or hidden.
 * SkipStrategy calls reach only views attached at that moment. OneExecutionStateStrategy calls run
 * once, waiting for a view if none is attached.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder

import co.jalrovex.tokyo.cart.domain.entities.RequiredAddressInfoEntity
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.TotalResultModel
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PlaceOrderView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderPlaceOrderState(state: PlaceOrderModel)

    /**
     * The three "init" calls share one slot. showContent after showLoading drops the stored
     * loading call, so a recreated view sees only the content.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "init")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "init")
    fun showContent()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "init")
    fun showError(error: String)

    /**
     * Skipped when no view is attached, so a picker requested while the screen is detached is lost
     * rather than opened later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showCarPickerModal()

    @StateStrategyType(SkipStrategy::class)
    fun showDeliveryAddressPickerModal()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreateOrderProgress(show: Boolean)

    /**
     * The four "calculate" calls replace each other, so a reattached view gets only the last of
     * error, success, progress or error button.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "calculate")
    fun showCalculateError(message: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "calculate")
    fun showCalculateSuccess(totalPrice: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "calculate")
    fun showCalculateInProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "calculate")
    fun showCalculateErrorButton(message: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "totalResult")
    fun showTotalResultBlock(resultEntity: TotalResultModel)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "totalResult")
    fun hideTotalResultBlock()

    /**
     * All five values are kept together, and a new call replaces the previous one as a whole.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBonusSliderState(maxPoints: Double,
                            availableValues: DoubleArray,
                            progress: Int,
                            sliderEnabled: Boolean,
                            switchEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBonusPointsSwitchState(checked:  Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChopsticksState(state: ChopsticksState)

    /**
     * Delivered once; after a view has run it, the reset is not repeated when a view attaches
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resetBonusSlider()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMaxPersonsCount(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStopListDialog(stopList: StopListedCartModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnavailablePresentDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserContacts(hasName: Boolean, hasBirthday: Boolean, hasEmail: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setName(name: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserEmail(email: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserBirthday(birthday: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAddressAdditionalInfo(info: RequiredAddressInfoEntity)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBonusPointsDescription(description: String)

}
