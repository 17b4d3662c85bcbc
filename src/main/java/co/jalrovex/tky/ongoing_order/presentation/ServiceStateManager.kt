package co.jalrovex.tky.ongoing_order.presentation

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tky.ongoing_order.presentation.mapper.OngoingOrderStateMapper
import co.jalrovex.tky.ongoing_order.presentation.model.OngoingOrderNotificationState
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryStatus
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository

import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Decides what the ongoing-order service shows. Each check first keeps the service in the
 * foreground at once (the last known order, or "checking status"), as Android requires soon after
 * the start, then asks the backend for the widget orders: the first one still in progress is
 * shown, and with none the service leaves the foreground.
 */
class ServiceStateManager(
    private val serviceController: ServiceController,
    private val newOrdersRepository: NewOrdersRepository,
    private val ongoingOrderStateMapper: OngoingOrderStateMapper,
) {

    interface ServiceController {
        fun startService(state: OngoingOrderNotificationState)
        fun stopService()
    }

    private var checkDisposable: Disposable? = null
    private var lastState: OngoingOrderNotificationState? = null

    /** A check already running is kept, unless [force]d. */
    fun checkActiveOrders(force: Boolean) {
        serviceController.startService(lastState ?: OngoingOrderNotificationState.CheckingStatus)
        if (!force && checkDisposable?.isDisposed == false) return
        checkDisposable?.dispose()
        checkDisposable = newOrdersRepository.getWidgetOrders()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { orders -> showOrder(orders.firstOrNull(::isInProgress)) },
                { error ->
                    Timber.e(error)
                    // Nothing known to show: the "checking status" notification goes away.
                    if (lastState == null) serviceController.stopService()
                }
            )
    }

    fun stop() {
        checkDisposable?.dispose()
        checkDisposable = null
    }

    private fun showOrder(order: OrderHistoryItemEntity?) {
        if (order == null) {
            lastState = null
            serviceController.stopService()
        } else {
            val state = OngoingOrderNotificationState.ActiveOrder(ongoingOrderStateMapper(order))
            lastState = state
            serviceController.startService(state)
        }
    }

    /** Still on its way, with progress steps to show. */
    private fun isInProgress(order: OrderHistoryItemEntity): Boolean =
        order.deliveryStatus != OrderDeliveryStatus.COMPLETED &&
            order.deliveryStatus != OrderDeliveryStatus.UNKNOWN &&
            order.deliveryStatuses.isNotEmpty()
}
