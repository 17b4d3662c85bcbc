/*
 * Builds an "add_to_cart" event for a repeated order. It has one product map per ordered item and
 * is tagged with source "repeat_order" and the " | "-joined path.
 */
package co.jalrovex.tokyo.catalog_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryProductEntity

data class RepeatOrderEventEcommerce(
	private val products: List<OrderHistoryProductEntity>,
	private val navigationPath: List<String> = emptyList(),
) : AnalyticsEvent(
	"add_to_cart",
	mapOf(
		"products" to products.map {
			mapOf(
				"product_price" to it.product.currentPrice,
				"total_price" to it.product.currentPrice * it.quantity,
				"product_id" to it.product.id,
				"product_name" to it.product.name,
				"quantity" to it.quantity
			)
		},
		"source" to "repeat_order",
		"path" to navigationPath.joinToString(" | ")
	)
)
