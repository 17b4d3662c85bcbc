/*
 * Converts a network promotion into the domain entity. Both dates go through the local-date
 * mapper. Each size of the title image becomes one ImageVariant in the same order, so an image
 * with three sizes yields three variants. Id and title are copied as they are.
 */
package co.jalrovex.tokyo.promotions_core.data.remote.mapper

import co.jalrovex.tokyo.promotions_core.data.remote.model.PromotionItemNetworkModel
import co.jalrovex.tokyo.promotions_core.domain.entities.PromotionItemEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.LocalDateMapper
import javax.inject.Inject

class PromotionItemEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper,
    private val localDateMapper: LocalDateMapper
) {

    fun map(promotion: PromotionItemNetworkModel) = PromotionItemEntity(
        id = promotion.id,
        startsAt = localDateMapper.mapToLocalDate(promotion.startsAt),
        endsAt = localDateMapper.mapToLocalDate(promotion.endsAt),
        titleImage = promotion.titleImage.sizes.map(imageVariantMapper::map),
        title = promotion.title
    )
}
