/*
 * Display contract for the restaurants map. Pins, loading and error share STATE_TAG and replace
 * each other. Centring is kept apart so it survives those swaps, and the pin sheet opens as a
 * one-shot command.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants.map

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantMapModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestaurantsMapView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showRestaurants(restaurants: List<RestaurantMapModel>)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError()

    /**
     * Kept, so a re-created map opens on the last area too.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun centerMap(points: List<PointEntity>)

    /**
     * Not replayed, so a re-created map does not reopen a sheet for an earlier tap.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRestaurantLightInfo(id: Long)

    companion object {
        const val STATE_TAG = "restaurants_state"
    }
}
