package co.jalrovex.tokyo.catalog_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent

/**
 * A tap on a catalog banner; bannerName is the kind of link the banner follows.
 */
data class BannerTapEvent(
	private val bannerName: String,
) : AnalyticsEvent(
	"banner_tap",
	mapOf(
		"banner_name" to bannerName
	)
)
