/*
 * Turns a promotion details entity into the details screen model. The title, the formatted
 * start–end range and the styled HTML text go into the description part, and the title image and
 * gallery are passed through as they are.
 */
package co.jalrovex.tokyo.promotions.presentation.mapper

import co.jalrovex.core.ui.toHtml
import co.jalrovex.tokyo.promotions.domain.entites.PromotionDetailsEntity
import co.jalrovex.tokyo.promotions.presentation.model.PromotionDetailsDescriptionModel
import co.jalrovex.tokyo.promotions.presentation.model.PromotionDetailsModel
import javax.inject.Inject

/**
 * The date range text comes entirely from the injected PromotionDateRangeFormatter.
 */
class PromotionDetailsModelMapper @Inject constructor(
    private val promotionDateRangeFormatter: PromotionDateRangeFormatter
) {

    /**
     * The promotion text arrives as HTML and is shown styled.
     */
    fun map(promotion: PromotionDetailsEntity) = PromotionDetailsModel(
        description = PromotionDetailsDescriptionModel(
            title = promotion.title,
            dateRange = promotionDateRangeFormatter.format(promotion.startsAt, promotion.endsAt),
            description = promotion.text.toHtml()
        ),
        titleImage = promotion.titleImage,
        gallery = promotion.gallery
    )
}
