/*
 * Holds a promotion's title, date range string and image variants.
 */
package co.jalrovex.tokyo.promotions.presentation.model

import co.jalrovex.core.ui.ImageVariant

data class ShortPromotionModel(
    val title: String,
    val dateRange: String,
    val image: List<ImageVariant>
)
