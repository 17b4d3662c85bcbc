/*
 * Builds the order details screen model from an order history entity. Texts come from string
 * resources, and the status and each product go through their own injected mappers. The creation
 * date and the bonus text go to dedicated formatters. Detail rows are collected with
 * listOfNotNull, so a row that evaluates to null is dropped while the others keep their order.
 */
package co.jalrovex.tokyo.cart_core.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.domain.entities.Courier
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.Pickup
import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsModel
import co.jalrovex.tokyo.utils.presentation.model.TitleDescriptionModel

import javax.inject.Inject

/**
 * Holds no state besides its injected mappers, formatters and resource manager.
 */
class OrderDetailsModelMapper @Inject constructor(
        private val orderStatusModelMapper: OrderStatusModelMapper,
        private val orderDateFormatter: OrderHistoryDateFormatter,
        private val orderProductModelMapper: OrderProductModelMapper,
        private val resourceManager: ResourceManager,
        private val orderDetailsBonusFormatter: OrderDetailsBonusFormatter
) {

    /**
     * Rows come in this order: creation date, delivery, payment, bonus points. The date and
     * payment rows always appear. A courier row needs a known address, and a pickup row always
     * shows the name, then a comma and the address; other delivery kinds add no row. The payment
     * title reads to-pay or paid depending on notPaidYet, and its text pairs the rouble-formatted
     * amount with the method name. The bonus row is kept when either earned or spent points are
     * nonzero, so 0.0 earned and 50.0 spent still shows it.
     */
    fun map(item: OrderHistoryItemEntity) = OrderDetailsModel(
            number = resourceManager.getString(R.string.label_order_history_number, item.number),
            status = orderStatusModelMapper.map(status = item.status),
            paymentUrl = item.paymentUrl,
            details = listOfNotNull(
                    TitleDescriptionModel(
                            title = resourceManager.getString(R.string.label_order_details_created_at),
                            description = orderDateFormatter.formatDate(item.createdAt)
                    ),
                    // Courier address is shown only when known; other delivery kinds get no row
                    when (val delivery = item.delivery) {
                        is Courier -> TitleDescriptionModel(
                                title = resourceManager.getString(R.string.label_order_details_delivery_address),
                                description = delivery.address.toString()
                        ).takeIf { delivery.address != null }
                        is Pickup -> TitleDescriptionModel(
                                title = resourceManager.getString(R.string.label_order_details_pickup_address),
                                description = "${delivery.name}, ${delivery.address}"
                        )
                        else -> null
                    },
                    TitleDescriptionModel(
                            title =
                            if(item.notPaidYet) resourceManager.getString(R.string.label_order_details_to_pay_price)
                            else resourceManager.getString(R.string.label_order_details_paid_price),
                            description = resourceManager.getString(
                                    R.string.label_order_details_pay_format,
                                    item.pricePaid.formatCurrencyToRoubles(),
                                    item.paymentMethod.name
                            )
                    ),
                    TitleDescriptionModel(
                            title = resourceManager.getString(R.string.label_order_details_bonus_points),
                            description = orderDetailsBonusFormatter.format(
                                    item.bonusPointsEarned,
                                    item.bonusPointsSpent
                            )
                    ).takeIf {
                        (item.bonusPointsEarned != 0.0) || (item.bonusPointsSpent != 0.0)
                    }
            ),
            products = item.products.map(orderProductModelMapper::map),
            canBeRepeated = item.canBeRepeated,
            canMakePayment = item.canMakePayment
    )
}
