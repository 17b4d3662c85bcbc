/*
 * Display contract for the restaurant pager. Loading, error and restaurant info share STATE_TAG,
 * so a re-attached view gets just the latest of them. Navigation, the login dialog and page
 * selection are one-shot commands.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurant.pager

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestaurantInfoPagerView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateBookingScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginDialog()

    /**
     * Called after a login started from the booking tab succeeded.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectBookingPage()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError()

    /**
     * showBookingTab carries the restaurant's booking support, as the pager presenter sets it.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showRestaurantInfo(restaurantName: String, showBookingTab: Boolean)

    companion object {
        const val STATE_TAG = "restaurant_state"
    }
}
