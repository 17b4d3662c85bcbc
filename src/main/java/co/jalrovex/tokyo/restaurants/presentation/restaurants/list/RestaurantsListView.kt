/*
 * Display contract for the restaurants list. Loading, error and list share STATE_TAG, so only the
 * latest is replayed to a re-attached view.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants.list

import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestaurantsListView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError(error: SimpleErrorModel)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showRestaurants(restaurants: List<RestaurantListModel>)

    /**
     * One-shot, so the login dialog is not shown again when the view is re-created.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginDialog()

    companion object {
        const val STATE_TAG = "restaurants_state"
    }
}
