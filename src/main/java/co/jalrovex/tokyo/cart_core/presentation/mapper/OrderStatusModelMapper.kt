/*
 * Maps an order status to its display name, a background drawable and a text color; the drawable
 * and the color are both chosen by the status id.
 */
package co.jalrovex.tokyo.cart_core.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.domain.entities.OrderStatus
import co.jalrovex.tokyo.cart_core.domain.entities.OrderStatusEntity
import co.jalrovex.tokyo.cart_core.presentation.models.OrderStatusModel

import javax.inject.Inject

class OrderStatusModelMapper @Inject constructor(
        private val resourceManager: ResourceManager
) {

    fun map(status: OrderStatusEntity) = OrderStatusModel(
            status = status.name,
            backgroundDrawable = when(status.id) {
                // Finished and unknown states share one look, so a completed order is styled like
                // a cancelled one.
                OrderStatus.COMPLETED,
                OrderStatus.CANCELLED,
                OrderStatus.UNKNOWN -> R.drawable.bg_order_status_canceled
                // Every id not listed in this when falls to the cooking background.
                OrderStatus.AWAITING_PAYMENT -> R.drawable.bg_order_status_waiting_payment
                else -> R.drawable.bg_order_status_cooking
            },
            textColor = when(status.id) {
                // These groups mirror the background branches above; keep them in step so the
                // color and the drawable agree for each status.
                OrderStatus.COMPLETED,
                OrderStatus.CANCELLED,
                OrderStatus.UNKNOWN -> resourceManager.getColor(R.color.color_gray)
                // Ids not listed get green text, matching the cooking background.
                OrderStatus.AWAITING_PAYMENT -> resourceManager.getColor(R.color.color_orange)
                else -> resourceManager.getColor(R.color.color_green)
            }
    )
}
