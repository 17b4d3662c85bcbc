package co.jalrovex.tokyo.catalog_analytics

import co.jalrovex.tky.analytics.Analytics
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import javax.inject.Inject

/**
 * Collects the parts of a place-order event while the user fills in the order, and sends it once
 * the order is placed. Each setter keeps only the latest value.
 */
class PlaceOrderAnalyticsInteractor @Inject constructor(
	private val analytics: Analytics,
) {
	private var cartItems: List<CartItemEntity> = emptyList()
	private var orderType: OrderType? = null
	private var orderSum: Double = 0.0
	private var restaurantId: Long? = null
	private var paymentMethod: PlaceOrderPaymentType? = null
	private var isNearestTime: Boolean = true

	fun setCartItems(items: List<CartItemEntity>) {
		cartItems = items
	}

	fun setOrderType(type: OrderType) {
		orderType = type
	}

	fun setOrderSum(sum: Double) {
		orderSum = sum
	}

	fun setRestaurantId(id: Long) {
		restaurantId = id
	}

	fun setPaymentMethod(method: PlaceOrderPaymentType) {
		paymentMethod = method
	}

	fun setIsNearestTime(nearest: Boolean) {
		isNearestTime = nearest
	}

	/**
	 * Sends the event; nothing is sent while the order type, payment method or restaurant is
	 * still unknown.
	 */
	fun logPlaceOrder() {
		val type = orderType ?: return
		val method = paymentMethod ?: return
		val restaurant = restaurantId ?: return
		analytics.sendEvent(
			PlaceOrderEvent(
				orderSum = orderSum,
				cartItems = cartItems,
				orderType = type,
				isNearestTime = isNearestTime,
				paymentMethod = method,
				restaurantId = restaurant
			)
		)
	}
}
