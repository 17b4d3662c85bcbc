/*
 * Turns one order-history network record into an OrderHistoryItemEntity. Status, payment method,
 * delivery type, products and the pickup restaurant are handled by the injected mappers, and
 * timestamps by DateTimeMapper. The delivery field is read as raw Gson JSON, and its "type"
 * decides whether a courier or a pickup shape is built. Optional inputs that are absent stay null,
 * except the delivery status.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.OrderHistoryItemNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.Courier
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryStatus
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.Pickup
import co.jalrovex.tokyo.restaurants_core.data.remote.mapper.LightRestaurantEntityMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.DateTimeMapper

import com.google.gson.JsonObject

import javax.inject.Inject

import kotlin.math.abs

internal class OrderHistoryItemMapper @Inject constructor(
    private val orderStatusMapper: OrderStatusMapper,
    private val paymentMethodMapper: PaymentMethodMapper,
    private val deliveryTypeMapper: DeliveryTypeMapper,
    private val orderHistoryProductMapper: OrderHistoryProductMapper,
    private val dateTimeMapper: DateTimeMapper,
    private val lightRestaurantEntityMapper: LightRestaurantEntityMapper
) {
    /**
     * Amounts are in minor units divided by 100.0. Bonus points spent go through abs, so a sent
     * value of -350 becomes 3.5. canSendFeedback tests the raw status id, not the mapped OrderStatus.
     */
    fun map(historyItem: OrderHistoryItemNetworkModel): OrderHistoryItemEntity {
        return OrderHistoryItemEntity(
            number = historyItem.number,
            status = orderStatusMapper
                .map(historyItem.status),
            deliveryStatus = historyItem.deliveryStatus?.let {
                // Both a missing delivery status and an unrecognised one end up as
                // OrderDeliveryStatus.UNKNOWN, so this field is never null.
                orderStatusMapper.mapDeliveryStatus(it)
            } ?: OrderDeliveryStatus.UNKNOWN,
            estimatedDeliveryTime = historyItem.estimatedDeliveryTime?.let {
                dateTimeMapper.mapToDateTime(it)
            },
            paymentUrl = historyItem.paymentUrl,
            paymentPageExpiresAt = historyItem.paymentPageExpiresAt?.let {
                dateTimeMapper.mapToDateTime(it)
            },
            paymentMethod = paymentMethodMapper
                .map(historyItem.paymentMethod),
            priceTotal = historyItem.priceTotal / 100.0,
            priceTotalDiscounted = historyItem.priceTotalDiscounted / 100.0,
            pricePaid = historyItem.pricePaid / 100.0,
            bonusPointsEarned = historyItem.bonusPointsEarned / 100.0,
            bonusPointsSpent = abs(historyItem.bonusPointsSpent) / 100.0,
            delivery = if (historyItem.delivery is JsonObject) {
                // A missing "type" and a JSON null "type" both yield a null key and so no
                // delivery. "courier" reads "address" and "additional", either of which may be
                // null. Any other string is treated as pickup and passes the "restaurant" object
                // to LightRestaurantEntityMapper.
                when(historyItem.delivery.get("type")?.let { if (it.isJsonNull) null else it.asString }) {
                    "courier" -> Courier(
                        address = historyItem.delivery.get("address")
                            ?.let { if (it.isJsonNull) null else it.asString },
                        comment = historyItem.delivery.get("additional")
                            ?.let { if (it.isJsonNull) null else it.asString }
                    )
                    null -> null
                    else -> Pickup(
                        pickup = lightRestaurantEntityMapper.map(
                            historyItem.delivery.getAsJsonObject("restaurant")
                        )
                    )
                }
            } else {
                // A delivery value that is not a JSON object, including null, gives an entity with
                // no delivery.
                null
            },
            deliveryType = historyItem.deliveryType?.let {
                // Unlike deliveryStatus, a missing delivery type stays null rather than becoming
                // UNKNOWN.
                deliveryTypeMapper.map(it)
            },
            createdAt = dateTimeMapper.mapToDateTime(historyItem.createdAt),
            products = historyItem.products.map {
                // Products are mapped one by one, keeping the server's order.
                orderHistoryProductMapper.map(it)
            },
            canSendFeedback = historyItem.status.id == "completed"
        )
    }
}
