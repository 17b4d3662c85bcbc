/*
 * Turns a promotion entity into the short list-row model: title and title image are copied, and
 * the injected range formatter builds the date range from start and end.
 */
package co.jalrovex.tokyo.promotions.presentation.mapper

import co.jalrovex.tokyo.promotions.presentation.model.ShortPromotionModel
import co.jalrovex.tokyo.promotions_core.domain.entities.PromotionItemEntity
import javax.inject.Inject

class ShortPromotionModelMapper @Inject constructor(
    private val promotionDateRangeFormatter: PromotionDateRangeFormatter
) {

    fun map(promotion: PromotionItemEntity) = ShortPromotionModel(
        title = promotion.title,
        dateRange = promotionDateRangeFormatter.format(promotion.startsAt, promotion.endsAt),
        image = promotion.titleImage
    )
}
