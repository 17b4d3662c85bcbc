/*
 * Builds the "add_to_cart" analytics event for a single product, sent as a one-element products
 * list plus the navigation path joined with " | ".
 */
package co.jalrovex.tokyo.catalog_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

data class AddToCartEvent(
	val product: ProductEntity,
	val quantity: Int,
	val navigationPath: List<String> = emptyList(),
) : AnalyticsEvent(
	"add_to_cart",
	mapOf(
		"products" to listOf(
			mapOf(
				"product_price" to product.currentPrice,
				"total_price" to product.currentPrice * quantity,
				"product_id" to product.id,
				"product_name" to product.name,
				"quantity" to quantity
			),
		),
		"path" to navigationPath.joinToString(" | ")
	)
)
