/*
 * Converts each kind of present detail entity into the matching PresentDetailsUiModel variant, one
 * branch per subtype. Bonus amounts go through formatBonusPoints, percentages through a localized
 * string resource and prices through rouble formatting. Every branch copies the gift name and
 * conditions. All branches except the plain bonuses one also carry a promocode.
 */
package co.jalrovex.tokyo.advent.presentation.mappers

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.domain.entities.BonusesForOrderPresent
import co.jalrovex.tokyo.advent.domain.entities.BonusesPresent
import co.jalrovex.tokyo.advent.domain.entities.CategoryPresent
import co.jalrovex.tokyo.advent.domain.entities.PresentDetailsEntity
import co.jalrovex.tokyo.advent.domain.entities.ProductPresent
import co.jalrovex.tokyo.advent.presentation.models.PresentDetailsUiModel
import co.jalrovex.tokyo.resources.presentation.models.Image
import co.jalrovex.tokyo.utils.formatBonusPoints

import javax.inject.Inject

/**
 * Only the category and product branches use the injected ResourceManager, to build their
 * percentage text.
 */
internal class AdventPresentEntityMapper @Inject constructor(
    private val resourceManager: ResourceManager,
) {

    /**
     * This when has no else branch, so it compiles only while these four types cover every
     * PresentDetailsEntity subtype, and any new subtype needs a branch here. For a product
     * present, discount holds the present's price and oldPrice holds the product's current price,
     * so the reduced price is shown against the regular one. The category present shows its
     * discount only as a percentage and links to categoryId instead of a product id.
     */
    fun map(present: PresentDetailsEntity): PresentDetailsUiModel = when (present) {
        is BonusesPresent -> PresentDetailsUiModel.Bonuses(
            name = present.giftName,
            points = formatBonusPoints(present.points),
            conditions = present.conditions,
        )

        is CategoryPresent -> PresentDetailsUiModel.Coupon.CategoryDiscount(
            name = present.giftName,
            discount = resourceManager.getString(
                R.string.label_advent_present_discount_percentage,
                present.discountPercentage,
            ),
            image = Image.Variants(present.image),
            promocode = present.promocode,
            categoryId = present.categoryId,
            conditions = present.conditions,
        )

        is ProductPresent -> PresentDetailsUiModel.Coupon.ProductDiscount(
            name = present.giftName,
            discount = present.discountPrice.formatCurrencyToRoubles(),
            image = Image.Variants(present.product.primaryImage),
            promocode = present.promocode,
            productId = present.product.id,
            oldPrice = present.product.currentPrice.formatCurrencyToRoubles(),
            discountPercentage = resourceManager.getString(
                R.string.label_advent_present_discount_percentage,
                present.discountPercentage,
            ),
            conditions = present.conditions,
        )

        is BonusesForOrderPresent -> PresentDetailsUiModel.Coupon.BonusesForOrder(
            name = present.giftName,
            points = formatBonusPoints(present.points),
            promocode = present.promocode,
            conditions = present.conditions,
        )
    }
}
