/*
 * Container view contract; only the latest city name is kept for replay.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestaurantsContainerView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCurrentCityName(name: String)
}
