/*
 * Declares the commands an order-history presenter sends to its screen. List and status states are
 * kept in the Moxy view state and replayed to a view that re-attaches. The stop-listed order modal
 * and opening one order are one-time actions.
 */
package co.jalrovex.tokyo.cart.presentation.orderhistory

import co.jalrovex.tokyo.cart.presentation.models.OrderModel
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface OrderHistoryView : MvpView {

    /**
     * Loading, the orders, the empty state and the error replace one another.
     */
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showOrders(orders: List<OrderModel>, isLoadingMore: Boolean)

    @AddToEndSingle
    fun showEmptyState()

    @AddToEndSingle
    fun showError(message: String)

    @AddToEndSingle
    fun showRefreshing(show: Boolean)

    @AddToEndSingle
    fun showRepeatOrderProgress(show: Boolean)

    /**
     * OneExecution runs the command once and does not replay it. A rotation therefore does not
     * reopen the modal.
     */
    @OneExecution
    fun showUnavailableProductsModal(order: StopListedOrderModel)

    @OneExecution
    fun showOrderDetails(orderNumber: Long)
}
