/*
 * Loads the details of one order when its view first attaches, then shows them or reports the
 * error and closes the view. The injected OrderDetailsInfoModel supplies the order number and the
 * flag that picks the repository. The result is mapped to a display model on the io scheduler and
 * delivered on the UI thread. The subscription is released when the presenter is destroyed.
 */
package co.jalrovex.tokyo.cart_core.presentation.orderdetails

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository
import co.jalrovex.tokyo.cart_core.domain.repository.OrderHistoryRepository
import co.jalrovex.tokyo.cart_core.presentation.mapper.OrderDetailsModelMapper
import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsInfoModel


import javax.inject.Inject

/**
 * Loads one order: an ongoing one through [NewOrdersRepository], a past one through
 * [OrderHistoryRepository]. A failed load shows the error and closes the dialog.
 */
class OrderDetailsPresenter @Inject constructor(
    private val orderInfo: OrderDetailsInfoModel,
    private val newOrdersRepository: NewOrdersRepository,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val orderDetailsModelMapper: OrderDetailsModelMapper,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<OrderDetailsView>() {

    /**
     * Moxy calls this only for the first attached view, so a view recreated against the same
     * presenter does not start a second load.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrder()
    }

    private fun loadOrder() {
        // The flag only picks the source. Both calls take the same order number and yield a Single
        // that is mapped the same way.
        val orderSingle = if (orderInfo.isNewOrder) {
            newOrdersRepository.getNewOrderDetails(orderInfo.orderNumber)
        } else {
            orderHistoryRepository.getOrderDetails(orderInfo.orderNumber)
        }
        // The map runs on the io scheduler along with the request, because it sits above
        // observeOnUi. doOnSubscribe fires on the subscribing thread as soon as the chain starts.
        orderSingle
            .map(orderDetailsModelMapper::map)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading(true) }
            .subscribe(
                { order ->
                    viewState.showOrderInfo(order)
                },
                { error ->
                    errorHandler.proceed(error) { message -> messageNotifier.send(message) }
                    // The presenter never sends showLoading(false). The view's showOrderInfo and
                    // exit hide the progress themselves, and exit runs only after the error
                    // message has been sent.
                    viewState.exit()
                }
            )
            .disposeOnDestroy()
    }
}
