/*
 * Pairs a promotion id with its image variants for the presentation layer.
 */
package co.jalrovex.tokyo.promotions_core.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class PromotionImageModel(
    val id: Long,
    val image: List<ImageVariant>
)
