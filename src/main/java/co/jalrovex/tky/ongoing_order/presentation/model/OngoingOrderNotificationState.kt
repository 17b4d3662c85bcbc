/*
 * Either a status check still in progress or an active order with its display state.
 */
package co.jalrovex.tky.ongoing_order.presentation.model

sealed interface OngoingOrderNotificationState {
    object CheckingStatus : OngoingOrderNotificationState

    data class ActiveOrder(
        val orderState: OngoingOrderState
    ) : OngoingOrderNotificationState
}
