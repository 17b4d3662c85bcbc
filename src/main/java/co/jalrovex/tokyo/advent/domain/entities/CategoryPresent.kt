/*
 * Present tied to a category by id and name, with a promocode, a discount percentage and image
 * variants.
 */
package co.jalrovex.tokyo.advent.domain.entities

import co.jalrovex.core.ui.ImageVariant

data class CategoryPresent(
    val categoryId: Int,
    val categoryName: String,
    val promocode: String,
    val discountPercentage: Int,
    val image: List<ImageVariant>,
    override val giftName: String,
    override val conditions: String?
) : PresentDetailsEntity(giftName, conditions)
