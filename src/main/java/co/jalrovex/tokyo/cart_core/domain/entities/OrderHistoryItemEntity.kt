/*
 * Holds one past order's prices, payment, delivery and products, and derives flags and product
 * lists from them. Each derived value is a getter, so it is recomputed on every read, and
 * canMakePayment also reads the current clock.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType
import org.joda.time.DateTime

/**
 * Entities representing orders in user's order history.
 */
data class OrderHistoryItemEntity(
    // Order properties
    val number: Long,
    val status: OrderStatusEntity,
    val deliveryStatus: OrderDeliveryStatus,
    val estimatedDeliveryTime: DateTime?,
    val paymentUrl: String?,
    val paymentPageExpiresAt: DateTime?,
    val paymentMethod: PaymentMethodEntity,
    val priceTotal: Double,
    val priceTotalDiscounted: Double,
    val pricePaid: Double,
    val bonusPointsEarned: Double,
    val bonusPointsSpent: Double,
    val delivery: OrderDeliveryAddress?,
    val deliveryType: DeliveryTypeEntity?,
    val createdAt: DateTime,
    // Order content
    val products: List<OrderHistoryProductEntity>,
    val canSendFeedback: Boolean
) {
    /**
     * A null deliveryType gives false, and an order with no products can never be repeated.
     */
    val canBeRepeated: Boolean get() =
        (deliveryType?.id == DeliveryType.COURIER ||
        deliveryType?.id == DeliveryType.PICKUP)
                && products.isNotEmpty()

    /**
     * A null expiry time yields null rather than true, so payment is refused.
     */
    val canMakePayment: Boolean get() =
        status.id == OrderStatus.AWAITING_PAYMENT
                && paymentUrl.isNullOrBlank() == false
                && paymentPageExpiresAt?.isAfterNow == true

    val unavailableProducts get() = products.filter { it.product.availableQuantity == 0 }
    val availableProducts get() = products.filter { it.product.availableQuantity > 0 }
    /**
     * This is also true for an order with no products, since both sizes are zero.
     */
    val allProductsUnavailable get() = unavailableProducts.size == products.size
    /**
     * Because && binds tighter than ||, awaiting payment alone is enough; otherwise a card or cash
     * order counts until it is completed.
     */
    val notPaidYet get() = status.id == OrderStatus.AWAITING_PAYMENT
            || (paymentMethod.id == PaymentMethod.CARD || paymentMethod.id == PaymentMethod.CASH)
            && status.id != OrderStatus.COMPLETED
    val deliveryStatuses get() = when (delivery) {
        is Courier -> OrderDeliveryStatus.deliveryStatuses
        is Pickup -> OrderDeliveryStatus.pickupStatuses
        // An order without a delivery address has no status steps.
        null -> emptyList()
    }
    val currentDeliveryStatusNumber get() = deliveryStatus.toProgressStepNumber()
}
