/*
 * Maps a promotion details response to its domain entity. Dates go through LocalDateMapper and
 * every image size goes through ImageVariantMapper.
 */
package co.jalrovex.tokyo.promotions.data.remote.mapper

import co.jalrovex.tokyo.promotions.data.remote.model.PromotionDetailsNetworkModel
import co.jalrovex.tokyo.promotions.domain.entites.PromotionDetailsEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.LocalDateMapper
import javax.inject.Inject

class PromotionDetailsEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper,
    private val localDateMapper: LocalDateMapper
) {

    /**
     * The title image becomes a list of size variants. The gallery becomes a list of such lists,
     * one per image, kept in the server's order.
     */
    fun map(promotion: PromotionDetailsNetworkModel) = PromotionDetailsEntity(
        id = promotion.id,
        startsAt = localDateMapper.mapToLocalDate(promotion.startsAt),
        endsAt = localDateMapper.mapToLocalDate(promotion.endsAt),
        titleImage = promotion.titleImage.sizes.map(imageVariantMapper::map),
        title = promotion.title,
        text = promotion.text,
        gallery = promotion.gallery.map { image -> image.sizes.map(imageVariantMapper::map) }
    )
}
