/*
 * Contract for the screen that lists unavailable presents; Moxy's view state keeps the last
 * progress flag and the last list and replays them to a reattached view.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.unavailable_present

import co.jalrovex.tokyo.cart.presentation.models.placeorder.UnavailablePresentModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface UnavailablePresentView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOverlayProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUnavailablePresents(presents: List<UnavailablePresentModel>)

    /**
     * One-off command that is not replayed after a reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit(isPromocodeRemoved: Boolean)
}
