package co.jalrovex.tokyo.promotions.domain.entites

/**
 * Where a promotion applies: to delivery and pickup orders, or in the restaurants. The API
 * receives the lowercased name.
 */
enum class PromotionType {
    DELIVERY,
    IN_RESTAURANT
}
