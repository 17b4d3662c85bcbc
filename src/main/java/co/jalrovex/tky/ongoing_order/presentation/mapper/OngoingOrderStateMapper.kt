/*
 * Builds the display state of an ongoing-order card from either an order history entity or an
 * ongoing-order notification. Both invoke overloads produce the same four parts: a status label,
 * an optional remaining-time text, a numbered order label and a step progress. These parts come
 * from shared private helpers, and every string is resolved through resourceManager. The
 * notification path picks its step list from the order type and returns null for finished or
 * unrecognized statuses. The entity path takes its steps and current step number directly from the
 * entity.
 */
package co.jalrovex.tky.ongoing_order.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tky.ongoing_order.R
import co.jalrovex.tky.ongoing_order.presentation.model.OngoingOrderState
import co.jalrovex.tky.ongoing_order.presentation.model.StatusIcon
import co.jalrovex.tky.ongoing_order.presentation.model.StatusProgress
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryStatus
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.core_notifications.TkyNotification
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import org.joda.time.DateTime
import toothpick.InjectConstructor

@InjectConstructor
class OngoingOrderStateMapper(
    private val resourceManager: ResourceManager,
    private val deliveryStatusMapper: DeliveryStatusMapper,
) {

    /**
     * Steps and the current step number come straight from the entity, and a missing or past
     * estimated time gives a null timeRemains. There is no UNKNOWN guard here, so an entity with
     * that status makes mapOrderStatus throw.
     */
    operator fun invoke(order: OrderHistoryItemEntity): OngoingOrderState {
        val status = mapOrderStatus(order.deliveryStatus)

        val timeRemains = order.estimatedDeliveryTime?.let(::mapEstimatedTime)

        val number = resourceManager.getString(R.string.label_order_number, order.number)

        val progress =
            mapOrderProgress(order.deliveryStatuses, order.currentDeliveryStatusNumber)

        return OngoingOrderState(
            status = status,
            timeRemains = timeRemains,
            number = number,
            progress = progress
        )
    }

    /**
     * Returns null when the notification's status maps to COMPLETED or UNKNOWN, so callers must
     * treat null as no active order to show.
     */
    operator fun invoke(notification: TkyNotification.OngoingOrder): OngoingOrderState? {
        val state = deliveryStatusMapper(notification.orderStatus)
        if (state == OrderDeliveryStatus.COMPLETED || state == OrderDeliveryStatus.UNKNOWN) {
            return null
        }

        // Pickup and delivery orders use different step lists, chosen here by the notification's
        // order type.
        val deliveryStatuses = when (notification.deliveryType) {
            OrderType.PICKUP -> OrderDeliveryStatus.pickupStatuses
            OrderType.DELIVERY -> OrderDeliveryStatus.deliveryStatuses
        }

        val status = mapOrderStatus(state)

        // timeLeft is split as minutes: 135 gives 2 hours and 15 minutes, while 45 gives 0 hours,
        // so only the minutes label is used.
        val timeRemains = notification.timeLeft?.let {
            formatEstimatedTime(it / 60, it % 60)
        }

        val number = resourceManager.getString(
            R.string.label_order_number,
            notification.orderId.toString()
        )

        val progress = mapOrderProgress(deliveryStatuses, state.toProgressStepNumber())

        return OngoingOrderState(
            status = status,
            timeRemains = timeRemains,
            number = number,
            progress = progress
        )
    }

    /**
     * Resolves the localized label for a status. ASSEMBLING uses the cooked label, and UNKNOWN has
     * no label, so it throws IllegalArgumentException.
     */
    private fun mapOrderStatus(status: OrderDeliveryStatus): String {
        val stringRes = when (status) {
            OrderDeliveryStatus.ACCEPTED -> R.string.label_order_status_accepted
            OrderDeliveryStatus.COOKING -> R.string.label_order_status_cooking
            OrderDeliveryStatus.COURIER_APPROACHING -> R.string.label_order_status_almost_there
            OrderDeliveryStatus.COURIER_ON_THE_WAY -> R.string.label_order_status_delivering
            OrderDeliveryStatus.ASSEMBLING -> R.string.label_order_status_cooked
            OrderDeliveryStatus.READY -> R.string.label_order_status_ready
            OrderDeliveryStatus.COMPLETED -> R.string.label_order_status_completed
            OrderDeliveryStatus.UNKNOWN -> throw IllegalArgumentException("Unknown delivery status")
        }

        return resourceManager.getString(stringRes)
    }

    private fun mapEstimatedTime(estimatedTime: DateTime): String? {
        // now is read once so that the hour and minute parts come from the same difference.
        val now = DateTime.now()
        if (estimatedTime.isBefore(now)) return null
        // Example: 5,430,000 ms ahead gives 1 hour from integer division and 90 % 60 = 30 minutes.
        return formatEstimatedTime(
            ((estimatedTime.millis - now.millis) / (1000 * 60 * 60)).toInt(),
            (((estimatedTime.millis - now.millis) / (1000 * 60)) % 60).toInt()
        )
    }

    /**
     * The hours-and-minutes label is used only when hours is positive, otherwise the minutes-only
     * label.
     */
    private fun formatEstimatedTime(hours: Int, minutes: Int): String =
        if (hours > 0) {
            resourceManager.getString(
                R.string.label_catalog_order_estimated_time_hours_minutes, hours, minutes
            )
        } else {
            resourceManager.getString(
                R.string.label_catalog_order_estimated_time_minutes, minutes
            )
        }

    /**
     * Builds one icon pair per step, in list order. COMPLETED and UNKNOWN steps are dropped, so
     * availableStatuses must not contain them, or StatusProgress rejects the shorter icon list.
     * currentStatusNumber is passed through unchecked as the completed count.
     */
    private fun mapOrderProgress(
        availableStatuses: List<OrderDeliveryStatus>,
        currentStatusNumber: Int
    ): StatusProgress {
        val statusTotalNumber = availableStatuses.size
        val icons = availableStatuses.mapNotNull { status ->
            val passed: Int
            val notPassed: Int
            when (status) {
                OrderDeliveryStatus.ACCEPTED -> {
                    passed = R.drawable.ic_ongoing_order_status_waiting
                    notPassed = R.drawable.ic_ongoing_order_status_waiting_not_passed
                }
                OrderDeliveryStatus.COOKING -> {
                    passed = R.drawable.ic_ongoing_order_status_cooking
                    notPassed = R.drawable.ic_ongoing_order_status_cooking_not_passed
                }
                // Both courier statuses share the delivering icon pair.
                OrderDeliveryStatus.COURIER_APPROACHING -> {
                    passed = R.drawable.ic_ongoing_order_status_delivering
                    notPassed = R.drawable.ic_ongoing_order_status_delivering_not_passed
                }
                OrderDeliveryStatus.COURIER_ON_THE_WAY -> {
                    passed = R.drawable.ic_ongoing_order_status_delivering
                    notPassed = R.drawable.ic_ongoing_order_status_delivering_not_passed
                }
                OrderDeliveryStatus.ASSEMBLING -> {
                    passed = R.drawable.ic_ongoing_order_status_cooked
                    notPassed = R.drawable.ic_ongoing_order_status_cooked_not_passed
                }
                OrderDeliveryStatus.READY -> {
                    passed = R.drawable.ic_ongoing_order_status_done
                    notPassed = R.drawable.ic_ongoing_order_status_done_not_passed
                }
                OrderDeliveryStatus.COMPLETED -> return@mapNotNull null
                OrderDeliveryStatus.UNKNOWN -> return@mapNotNull null
            }

            StatusIcon(
                passed = passed,
                notPassed = notPassed
            )
        }

        return StatusProgress(
            totalStatusCount = statusTotalNumber,
            completedStatusCount = currentStatusNumber,
            icons = icons
        )
    }
}
