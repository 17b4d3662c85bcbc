/*
 * Bundles a promotion's description block, title image variants and a gallery of variant lists.
 */
package co.jalrovex.tokyo.promotions.presentation.model

import co.jalrovex.core.ui.ImageVariant

data class PromotionDetailsModel(
    val description: PromotionDetailsDescriptionModel,
    val titleImage: List<ImageVariant>,
    val gallery: List<List<ImageVariant>>
)
