/*
 * showLoading, showError and showCalendar share STATE_TAG, so the view state replays only the
 * latest of the three to a reattached view. The warning runs once and is not replayed.
 */
package co.jalrovex.tokyo.advent.presentation.advent

import co.jalrovex.tokyo.advent.presentation.models.AdventCellUiModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AdventsCalendarView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showCalendar(cells: List<AdventCellUiModel>)

    /**
     * A present that can't be had (a missed or a coming day).
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnavailablePresentWarning(title: String, text: String)

    companion object {
        // Groups the three screen states that replace one another.
        const val STATE_TAG = "calendar_state"
    }
}
