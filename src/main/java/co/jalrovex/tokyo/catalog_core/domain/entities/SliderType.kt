package co.jalrovex.tokyo.catalog_core.domain.entities

/**
 * What a catalog banner leads to.
 */
enum class SliderType {
    RESTAURANT,
    PROMOTION,
    PRODUCT,
    PROFILE,
    RESTAURANT_MAP,
    URL,
    CATEGORY,
    PROMOTIONS,
    BONUS_CLUB,
    UNKNOWN
}
