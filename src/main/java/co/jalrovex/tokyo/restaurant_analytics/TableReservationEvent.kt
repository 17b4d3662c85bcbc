package co.jalrovex.tokyo.restaurant_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent

/**
 * Table reservation event for the restaurant [restaurantId].
 *
 * @property navigationPath Navigation path, sent joined with `" | "`
 */
data class TableReservationEvent(
    val restaurantId: Long,
    val navigationPath: List<String>
) : AnalyticsEvent(
    name = "table_reservation",
    params = mapOf(
        "restaurant_id" to restaurantId,
        "path" to navigationPath.joinToString(" | ")
    )
)
