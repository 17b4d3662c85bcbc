package co.jalrovex.tokyo.chat.presentation.tracking

import co.jalrovex.tokyo.chat.presentation.models.TrackingModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Map, error and loading are one screen state: the latest of them is kept.
 */
interface TrackingView : MvpView {

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showMap(map: TrackingModel)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    companion object {
        private const val STATE_TAG = "tracking_state"
    }
}
