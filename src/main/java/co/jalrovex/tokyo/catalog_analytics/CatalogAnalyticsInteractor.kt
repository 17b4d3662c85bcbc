/*
 * Keeps an ordered catalog navigation path with no duplicates and attaches it to cart events sent
 * through Analytics. Screens add and remove parts as the user moves through the catalog. saveState
 * and restoreState carry the path through a Bundle. Each log call can add one extra part to the
 * event without storing it in the path.
 */
package co.jalrovex.tokyo.catalog_analytics

import android.os.Bundle
import co.jalrovex.tky.analytics.Analytics
import co.jalrovex.tky.analytics.BaseAnalyticsInteractor
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryProductEntity
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

class CatalogAnalyticsInteractor(
	private val analytics: Analytics,
) : BaseAnalyticsInteractor {
	private val navigationPath = mutableListOf<String>()

	override fun saveState(bundle: Bundle) {
		// Copied so the Bundle holds a snapshot rather than the live list.
		bundle.putStringArrayList(KEY_NAVIGATION_PATH, ArrayList(navigationPath))
	}

	override fun restoreState(bundle: Bundle) {
		// A missing key leaves the current path as it is instead of clearing it.
		val path = bundle.getStringArrayList(KEY_NAVIGATION_PATH) ?: return
		navigationPath.clear()
		navigationPath.addAll(path)
	}

	fun addNavigationPart(part: String) {
		// Because duplicates are skipped, each part appears once, so one remove call drops it
		// fully.
		if (part !in navigationPath) {
			navigationPath.add(part)
		}
	}

	fun removeNavigationPart(part: String) {
		navigationPath.remove(part)
	}

	fun logAddToCart(
		product: ProductEntity,
		quantity: Int = 1,
		navigationPart: String? = null
	) {
		analytics.sendEvent(
			AddToCartEvent(
				product,
				quantity,
				(navigationPath + navigationPart).filterNotNull()
			)
		)
	}

	fun logRepeatOrder(
		products: List<OrderHistoryProductEntity>,
		navigationPart: String? = null
	) {
		analytics.sendEvent(
			RepeatOrderEventEcommerce(
				products,
				(navigationPath + navigationPart).filterNotNull()
			)
		)
		// A repeat order sends two events: the first lists the products, the second carries only
		// the path.
		analytics.sendEvent(RepeatOrderEventUx((navigationPath + navigationPart).filterNotNull()))
	}

	fun logBannerClicked(bannerName: String) {
		analytics.sendEvent(BannerTapEvent(bannerName))
	}

	companion object {
		private const val KEY_NAVIGATION_PATH = "catalog_navigation_path"
	}
}
