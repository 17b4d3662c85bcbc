/*
 * Turns an order history entry into the OrderModel shown in the order list. The injected mappers
 * and formatter produce the status, the date and the product rows. The number label, the delivery
 * line and the amount-to-pay line are built here from string resources.
 */
package co.jalrovex.tokyo.cart.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.OrderModel
import co.jalrovex.tokyo.cart_core.domain.entities.Courier
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.Pickup
import co.jalrovex.tokyo.cart_core.presentation.mapper.OrderHistoryDateFormatter
import co.jalrovex.tokyo.cart_core.presentation.mapper.OrderProductModelMapper
import co.jalrovex.tokyo.cart_core.presentation.mapper.OrderStatusModelMapper
import java.util.Locale
import javax.inject.Inject

class OrderHistoryModelMapper @Inject constructor(
    private val orderStatusModelMapper: OrderStatusModelMapper,
    private val orderDateFormatter: OrderHistoryDateFormatter,
    private val orderProductModelMapper: OrderProductModelMapper,
    private val resourceManager: ResourceManager
) {

    @Suppress("LongMethod")
    fun map(item: OrderHistoryItemEntity): OrderModel {
        val orderNumber = item.number
        val orderNumberLabel = resourceManager.getString(
            R.string.label_order_history_number,
            item.number
        )
        val status = orderStatusModelMapper.map(item.status)
        val orderDate = orderDateFormatter.formatDate(item.createdAt)
        val orderDelivery = item.delivery.let {
            // Courier orders show the address when one is set and a generic delivery label
            // otherwise. Pickup orders show the pickup point's name, and any other delivery type
            // gives a null line.
            when (it) {
                is Courier -> {
                    if (it.address != null) {
                        resourceManager.getString(
                            R.string.label_order_history_delivery_address,
                            it.address.orEmpty()
                        )
                    } else {
                        resourceManager.getString(R.string.label_order_history_delivery)
                    }
                }
                is Pickup -> {
                    resourceManager.getString(
                        R.string.label_order_history_pickup,
                        it.name
                    )
                }
                else -> null
            }
        }
        val orderToPay = resourceManager.getString(
            R.string.label_order_history_to_pay,
            item.pricePaid.formatCurrencyToRoubles(),
            item.paymentMethod.name.lowercase(Locale.ROOT)
        )
        val orderProducts = item.products.map(orderProductModelMapper::map)
        val canOrderBeRepeated = item.canBeRepeated

        // The arguments are positional and must follow the order of the OrderModel constructor's
        // parameters.
        return OrderModel(
            orderNumber,
            orderNumberLabel,
            status,
            orderDate,
            orderDelivery,
            orderToPay,
            orderProducts,
            canOrderBeRepeated
        )
    }

}
