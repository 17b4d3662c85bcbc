/*
 * Converts an order history entity into the catalog's order card model, resolving all text through
 * ResourceManager. invoke chooses between two shapes: orders that accept feedback carry no
 * progress or remaining time, while other orders get a status progress model and a countdown to
 * the estimated delivery. The private helpers describe the delivery by its kind, map each delivery
 * status to a label string and, for progress, to an icon, and measure remaining time against the
 * current clock on each call.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.cart_core.domain.entities.Courier
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryStatus
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.Pickup
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import org.joda.time.DateTime
import toothpick.InjectConstructor

@InjectConstructor
internal class CatalogOrderModelMapper(private val resourceManager: ResourceManager) {
    operator fun invoke(order: OrderHistoryItemEntity): CatalogOrderModel {
        // Feedback-eligible orders leave statusProgress and timeRemaining null, so only orders
        // still under way carry progress and a countdown.
        if (order.canSendFeedback) {
            return CatalogOrderModel(
                number = order.number,
                numberFormatted = resourceManager.getString(R.string.label_catalog_order_number, order.number),
                info = formatOrderInfo(order),
                additionalInfo = formatAdditionalInfo(order),
                status = mapDeliveryStatus(order.deliveryStatus),
                statusProgress = null,
                timeRemaining = null,
                canSendFeedback = true
            )
        }

        return CatalogOrderModel(
            number = order.number,
            numberFormatted = resourceManager.getString(R.string.label_catalog_order_number, order.number),
            info = formatOrderInfo(order),
            additionalInfo = formatAdditionalInfo(order),
            status = mapDeliveryStatus(order.deliveryStatus),
            statusProgress = createStatusProgress(order),
            timeRemaining = order.estimatedDeliveryTime?.let { mapEstimatedTime(it) },
            canSendFeedback = false
        )
    }

    /**
     * Courier shows its address (empty if missing), Pickup the point's name, and an order with no
     * delivery an empty string.
     */
    private fun formatOrderInfo(order: OrderHistoryItemEntity) = when (val delivery = order.delivery) {
        is Courier -> resourceManager.getString(R.string.label_catalog_order_delivery, delivery.address.orEmpty())
        is Pickup -> resourceManager.getString(R.string.label_catalog_order_pickup, delivery.name)
        null -> ""
    }

    private fun formatAdditionalInfo(order: OrderHistoryItemEntity) = when (val delivery = order.delivery) {
        is Courier -> delivery.additional ?: resourceManager.getString(R.string.label_catalog_only_house)
        is Pickup -> delivery.address
        null -> ""
    }

    private fun createStatusProgress(order: OrderHistoryItemEntity): CatalogOrderModel.StatusProgressModel? {
        val statuses = order.deliveryStatuses

        // No progress model without a status list or when the current status is UNKNOWN.
        if (statuses.isEmpty() || order.deliveryStatus == OrderDeliveryStatus.UNKNOWN) {
            return null
        }

        val totalProgressRes = statuses.size
        // Used as given; it is not checked against the list size.
        val currentProgressRes = order.currentDeliveryStatusNumber
        // UNKNOWN and COMPLETED map to no icon and are dropped, so the icon list can be shorter
        // than the total: [ACCEPTED, COOKING, COMPLETED] gives total 3 but two icons.
        val iconsRes = statuses.mapNotNull { status ->
            when (status) {
                OrderDeliveryStatus.ACCEPTED -> R.drawable.ic_ongoing_order_status_waiting
                OrderDeliveryStatus.COOKING -> R.drawable.ic_ongoing_order_status_cooking
                OrderDeliveryStatus.ASSEMBLING -> R.drawable.ic_ongoing_order_status_cooked
                // Both courier stages share the delivering icon.
                OrderDeliveryStatus.COURIER_APPROACHING -> R.drawable.ic_ongoing_order_status_delivering
                OrderDeliveryStatus.COURIER_ON_THE_WAY -> R.drawable.ic_ongoing_order_status_delivering
                OrderDeliveryStatus.READY -> R.drawable.ic_ongoing_order_status_done
                OrderDeliveryStatus.UNKNOWN -> null
                OrderDeliveryStatus.COMPLETED -> null
            }
        }

        return CatalogOrderModel.StatusProgressModel(totalProgressRes, currentProgressRes, iconsRes)
    }

    private fun mapDeliveryStatus(status: OrderDeliveryStatus) = when (status) {
        OrderDeliveryStatus.ACCEPTED -> R.string.label_catalog_order_status_accepted
        OrderDeliveryStatus.COOKING -> R.string.label_catalog_order_status_cooking
        OrderDeliveryStatus.ASSEMBLING -> R.string.label_catalog_order_status_assembling
        OrderDeliveryStatus.COURIER_APPROACHING -> R.string.label_catalog_order_status_courier_approaching
        OrderDeliveryStatus.COURIER_ON_THE_WAY -> R.string.label_catalog_order_status_courier_on_the_way
        OrderDeliveryStatus.READY -> R.string.label_catalog_order_status_ready
        OrderDeliveryStatus.UNKNOWN -> R.string.label_catalog_order_status_unknown
        OrderDeliveryStatus.COMPLETED -> R.string.label_catalog_order_status_completed
    }.let { resourceManager.getString(it) }

    private fun mapEstimatedTime(estimatedTime: DateTime): String? {
        val now = DateTime.now()

        // An estimate already passed gives no remaining time rather than a negative one.
        if (estimatedTime.isBefore(now)) {
            return null
        }

        // Integer division truncates: a difference of 5,430,000 ms is 90 minutes 30 seconds,
        // giving 1 hour and 30 minutes; 2,700,000 ms gives 0 hours, so the minutes-only label with
        // 45 is used.
        val hoursRemaining = (estimatedTime.millis - now.millis) / 1000 / 60 / 60
        val minutesRemaining = (estimatedTime.millis - now.millis) / 1000 / 60 % 60

        return if (hoursRemaining > 0) {
            resourceManager.getString(
                R.string.label_catalog_order_estimated_time_hours_minutes,
                hoursRemaining,
                minutesRemaining
            )
        } else {
            resourceManager.getString(
                R.string.label_catalog_order_estimated_time_minutes,
                minutesRemaining
            )
        }
    }
}
