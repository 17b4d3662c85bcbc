/*
 * Builds the "repeat_order" event, whose only parameter is the " | "-joined navigation path.
 */
package co.jalrovex.tokyo.catalog_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent

data class RepeatOrderEventUx(
	private val navigationPath: List<String>,
) : AnalyticsEvent(
	"repeat_order",
	mapOf(
		"path" to navigationPath.joinToString(" | ")
	)
)
