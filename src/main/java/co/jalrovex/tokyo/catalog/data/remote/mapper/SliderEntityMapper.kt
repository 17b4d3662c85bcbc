/*
 * Maps a network slider into a domain SliderEntity. It converts each image size through
 * ImageVariantMapper and turns the type id string into a SliderType. A null url becomes an empty
 * string.
 */
package co.jalrovex.tokyo.catalog.data.remote.mapper

import co.jalrovex.tokyo.catalog.data.remote.models.SliderNetworkModel
import co.jalrovex.tokyo.catalog_core.domain.entities.SliderEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.SliderType
import co.jalrovex.tokyo.catalog_core.domain.entities.SliderTypeEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper

import javax.inject.Inject

class SliderEntityMapper @Inject constructor(
        private val imageVariantMapper: ImageVariantMapper
) {

    /**
     * A null type gives a null entity type, while a present type keeps its name next to the parsed
     * enum. The promotion, product, category and restaurant ids are copied unchanged.
     */
    fun map(data: SliderNetworkModel) =
            SliderEntity(
                    image = data.image.sizes.map { imageVariantMapper.map(it) },
                    type = data.type?.let { SliderTypeEntity(getTypeFromString(it.id), it.name) },
                    url = data.url.orEmpty(),
                    promotionId = data.promotionId,
                    productId = data.productId,
                    categoryId = data.categoryId,
                    restaurantId = data.restaurantId
            )

    /**
     * The match is exact and case-sensitive, so "Product" or any unlisted id maps to
     * SliderType.UNKNOWN and never throws.
     */
    private fun getTypeFromString(type: String) = when(type) {
        "restaurant" -> SliderType.RESTAURANT
        "promotion" -> SliderType.PROMOTION
        "product" -> SliderType.PRODUCT
        "profile" -> SliderType.PROFILE
        "restaurant_map" -> SliderType.RESTAURANT_MAP
        "url" -> SliderType.URL
        "category" -> SliderType.CATEGORY
        "promotions" -> SliderType.PROMOTIONS
        "bonus_club" -> SliderType.BONUS_CLUB
        else -> SliderType.UNKNOWN
    }
}
