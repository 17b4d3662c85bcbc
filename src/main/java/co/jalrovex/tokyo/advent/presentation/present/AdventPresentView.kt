/*
 * showState keeps only the latest state for a reattached view, while copyPromocode runs once so
 * the clipboard is not written again on reattach.
 */
package co.jalrovex.tokyo.advent.presentation.present

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AdventPresentView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showState(state: AdventPresentState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyPromocode(promocode: String)
}
