package co.jalrovex.tokyo.promotions.presentation.promotionlist.page

import co.jalrovex.tokyo.promotions.domain.entites.PromotionType

/**
 * What one page of the promotions pager lists; bound in the page's scope.
 */
data class PromotionsPageParams(
    val type: PromotionType,
    val archived: Boolean
)
