/*
 * Display contract for the map pin sheet. Loading and restaurant info share a tag, so only the
 * latest is replayed. Exit and the login dialog are one-shot commands.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurant.light

import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantLightInfoModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestaurantLightView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showRestaurantInfo(info: RestaurantLightInfoModel)

    /**
     * Closes the sheet.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginDialog()

    companion object {
        // This value equals RestaurantInfoView's, but tags are only compared within one view's
        // state.
        const val STATE_TAG = "restaurant_state"
    }
}
