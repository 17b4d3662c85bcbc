/*
 * Maps an order-status network model, or a bare delivery-status string, to its enum constant. Any
 * id without a matching constant falls back to UNKNOWN.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.OrderStatusNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryStatus
import co.jalrovex.tokyo.cart_core.domain.entities.OrderStatus
import co.jalrovex.tokyo.cart_core.domain.entities.OrderStatusEntity

import java.util.Locale

import javax.inject.Inject

internal class OrderStatusMapper @Inject constructor() {
    fun map(status: OrderStatusNetworkModel): OrderStatusEntity {
        return OrderStatusEntity(
            id = try {
                // The fixed locale keeps uppercasing stable on devices with locales such as
                // Turkish, where "i" would not become "I".
                OrderStatus.valueOf(status.id.uppercase(Locale.US))
            } catch (e: IllegalArgumentException) {
                OrderStatus.UNKNOWN
            },
            name = status.name,
        )
    }
    
    fun mapDeliveryStatus(status: String): OrderDeliveryStatus {
        return try {
            // The input here is a plain string, not a model. A value such as "abc" matches
            // constant ABC, and anything unmatched becomes UNKNOWN.
            OrderDeliveryStatus.valueOf(status.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            OrderDeliveryStatus.UNKNOWN
        }
    }
}
