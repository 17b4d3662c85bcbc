/*
 * Domain form of a promotion, mirroring the network item but with Joda LocalDate dates and
 * ImageVariant lists.
 */
package co.jalrovex.tokyo.promotions_core.domain.entities

import co.jalrovex.core.ui.ImageVariant

import org.joda.time.LocalDate

data class PromotionItemEntity(
    val id: Long,
    val startsAt: LocalDate,
    val endsAt: LocalDate,
    val titleImage: List<ImageVariant>,
    val title: String
)
