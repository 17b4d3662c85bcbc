/*
 * Moxy view of the tag filter sheet: the latest filter list, with its loading and error state, is
 * replayed on reattach, and exit runs only once.
 */
package co.jalrovex.tokyo.catalog.presentation.filters

import co.jalrovex.tokyo.catalog.presentation.model.FilterModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FiltersView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilters(filters: List<FilterModel>, isLoading: Boolean, errorText: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit()
}
