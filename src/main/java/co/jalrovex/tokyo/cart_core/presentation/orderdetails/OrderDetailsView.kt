/*
 * Declares the order-details screen commands for Moxy; by default they share the "order_details"
 * tag, so a later command replaces an earlier tagged one in the replay queue.
 */
package co.jalrovex.tokyo.cart_core.presentation.orderdetails

import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "order_details")
interface OrderDetailsView: MvpView {
    fun showLoading(show: Boolean)
    fun showOrderInfo(order: OrderDetailsModel)

    /**
     * Runs once and is not replayed to views that attach later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit()
}
