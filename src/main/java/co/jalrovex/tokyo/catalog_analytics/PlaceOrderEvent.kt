/*
 * Builds the "place_order" analytics event from the cart. It carries the order total, one map per
 * cart item, the delivery timing, the payment type and the restaurant id.
 */
package co.jalrovex.tokyo.catalog_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.domain.entities.OrderType

data class PlaceOrderEvent(
	private val orderSum: Double,
	private val cartItems: List<CartItemEntity>,
	private val orderType: OrderType,
	private val isNearestTime: Boolean,
	private val paymentMethod: PlaceOrderPaymentType,
	private val restaurantId: Long,
) : AnalyticsEvent(
	"place_order",
	mapOf(
		"order_price" to orderSum,
		"products" to cartItems.map {
			mapOf(
				"product_name" to it.product.product.name,
				"product_price" to it.unitPrice,
				"total_price" to it.totalPrice,
				"quantity" to it.quantity,
				"product_id" to it.product.id
			)
		},
		"delivery_time_type" to if (isNearestTime) "nearest" else "future",
		"payment_type" to paymentMethod.name.lowercase(),
		"restaurant_id" to restaurantId
	)
)
