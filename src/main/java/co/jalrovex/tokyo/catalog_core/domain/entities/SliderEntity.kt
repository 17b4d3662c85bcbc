/*
 * Describes one slider item: image variants, a URL, and an optional type, promotion, product,
 * category and restaurant id.
 */
package co.jalrovex.tokyo.catalog_core.domain.entities

import co.jalrovex.core.ui.ImageVariant

data class SliderEntity(
    val image: List<ImageVariant>,
    val type: SliderTypeEntity?,
    val url: String,
    val promotionId: Long?,
    val productId: Long?,
    val categoryId: Long?,
    val restaurantId: Long?
)
