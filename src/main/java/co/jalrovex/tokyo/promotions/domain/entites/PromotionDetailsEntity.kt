/*
 * Holds promotion details in domain form, with Joda LocalDate dates and each image as an
 * ImageVariant list.
 */
package co.jalrovex.tokyo.promotions.domain.entites

import co.jalrovex.core.ui.ImageVariant

import org.joda.time.LocalDate

data class PromotionDetailsEntity(
    val id: Long,
    val startsAt: LocalDate,
    val endsAt: LocalDate,
    val titleImage: List<ImageVariant>,
    val title: String,
    val text: String,
    val gallery: List<List<ImageVariant>>,
)
