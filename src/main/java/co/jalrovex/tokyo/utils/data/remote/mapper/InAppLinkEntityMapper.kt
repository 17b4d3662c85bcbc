/*
 * Turns a link type string and an optional entity id or URL into an InAppLinkEntity. Page types
 * need nothing more, entity types need an id, and "external" needs a URL. An unknown or null type,
 * or a missing id or URL, gives null.
 */
package co.jalrovex.tokyo.utils.data.remote.mapper

import co.jalrovex.tokyo.utils.domain.entities.InAppLinkEntity

import toothpick.InjectConstructor

@InjectConstructor
class InAppLinkEntityMapper {

    companion object {
        const val RESTAURANTS_MAP = "page_restaurants_map"
        const val BONUS_CLUB_RULES = "page_bonus_club"
        const val PROFILE = "page_profile"
        const val PROMOTIONS = "page_promotion"

        const val ORDER_REVIEW = "order_review"

        const val PRODUCT = "product"
        const val PROMOTION = "promotion"
        const val RESTAURANT = "restaurant"
        const val CATALOG_CATEGORY = "category"

        const val URL = "external"
    }

    /**
     * For example, ("product", 42) gives Product(42), ("product", null) gives null, and
     * ("page_profile", null) gives Profile, because page types ignore the id.
     */
    operator fun invoke(linkType: String?, linkEntityId: Long?, linkUrl: String? = null): InAppLinkEntity? {
        return when (linkType) {
            RESTAURANTS_MAP -> InAppLinkEntity.RestaurantsMap
            BONUS_CLUB_RULES -> InAppLinkEntity.BonusClubRules
            PROFILE -> InAppLinkEntity.Profile
            PROMOTIONS -> InAppLinkEntity.Promotions
            ORDER_REVIEW -> linkEntityId?.let { InAppLinkEntity.RateOrder(it) }
            PRODUCT -> linkEntityId?.let { InAppLinkEntity.Product(it) }
            PROMOTION -> linkEntityId?.let { InAppLinkEntity.Promotion(it) }
            RESTAURANT -> linkEntityId?.let { InAppLinkEntity.Restaurant(it) }
            CATALOG_CATEGORY -> linkEntityId?.let { InAppLinkEntity.CatalogCategory(it) }
            // linkUrl defaults to null, so a caller that passes only a type and an id gets null
            // for "external".
            URL -> linkUrl?.let { InAppLinkEntity.Url(it) }
            else -> null
        }
    }
}
