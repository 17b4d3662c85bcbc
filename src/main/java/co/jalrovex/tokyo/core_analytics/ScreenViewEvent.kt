package co.jalrovex.tokyo.core_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent

/**
 * A screen was shown; screenName names it, e.g. "MainScreen_SelectAddress".
 */
data class ScreenViewEvent(
    private val screenName: String,
) : AnalyticsEvent(
    "screen_view",
    mapOf(
        "screen_name" to screenName
    )
)
