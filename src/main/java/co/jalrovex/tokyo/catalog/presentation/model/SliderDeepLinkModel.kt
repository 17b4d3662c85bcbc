/*
 * Lists what a catalog banner can open. Fixed screens and the empty case are singletons. Targets
 * that need an id or a URL are data classes, so two targets with the same value compare equal.
 */
package co.jalrovex.tokyo.catalog.presentation.model

/**
 * Where a catalog banner leads. Empty banners lead nowhere.
 */
sealed class SliderDeepLinkModel {
    object Promotions : SliderDeepLinkModel()

    object Profile : SliderDeepLinkModel()

    object BonusClub : SliderDeepLinkModel()

    object RestaurantMap : SliderDeepLinkModel()

    object Empty : SliderDeepLinkModel()

    data class Promotion(val promotionId: Long) : SliderDeepLinkModel()

    data class Product(val productId: Long) : SliderDeepLinkModel()

    data class Category(val categoryId: Long) : SliderDeepLinkModel()

    /**
     * Only this target carries a raw address instead of an id.
     */
    data class Link(val url: String) : SliderDeepLinkModel()

    data class Restaurant(val restaurantId: Long) : SliderDeepLinkModel()
}
