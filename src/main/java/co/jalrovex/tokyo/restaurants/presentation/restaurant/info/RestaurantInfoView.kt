/*
 * Display contract for a full restaurant screen driven by a Moxy presenter. Loading, error and
 * restaurant calls share STATE_TAG, so each one replaces the previous one and a re-attached view
 * receives only the latest state.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurant.info

import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantFullInfoModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestaurantInfoView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError(error: SimpleErrorModel)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showRestaurant(restaurant: RestaurantFullInfoModel, showMenuPrompt: Boolean)

    companion object {
        const val STATE_TAG = "restaurant_state"
    }
}
