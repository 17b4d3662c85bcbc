/*
 * Display contract for the pickup picker list. Loading, error and the list share STATE_TAG and
 * replace each other in the replayed state. The Done panel's visibility is kept separately, with
 * only its last call retained.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants.list

import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListSelectionModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestaurantsListSelectionView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError(error: SimpleErrorModel)

    /**
     * Each call carries the full list with selection flags, so the view redraws the marks from it
     * alone.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showRestaurants(restaurants: List<RestaurantListSelectionModel>)

    /**
     * The "Done" panel shows once a restaurant is picked in the list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDoneButton(show: Boolean)

    companion object {
        const val STATE_TAG = "restaurants_state"
    }
}
