/*
 * Builds the product details model for a cart product from a ProductWithDiscount, the order type
 * and a favorites flag. Prices, the bonus point text, the nutrition figures and the labels are
 * derived here, and the remaining fields are copied from the product. Label text comes from
 * DishLabelModelMapper, or from a string resource when a discount percent is set.
 */
package co.jalrovex.tokyo.cart.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.toFormattedString
import co.jalrovex.core.ui.toPrice
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.ProductWithDiscount
import co.jalrovex.tokyo.catalog_core.presentation.mapper.DishLabelModelMapper
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.formatBonusPoints
import javax.inject.Inject

internal class CartProductDetailsMapper @Inject constructor(
    private val dishLabelModelMapper: DishLabelModelMapper,
    private val resourceManager: ResourceManager
) {

    @Suppress("LongMethod")
    fun map(
        productWithDiscount: ProductWithDiscount,
        orderType: OrderType,
        isInFavorites: Boolean
    ): ProductDetailsModel {
        val product = productWithDiscount.product
        val title = product.name
        val description = product.description
        val currentPrice = product.currentPrice.toPrice()
        val oldPrice = product.oldPrice?.toPrice()
        // This is null unless the product earns more than zero points and the order type allows
        // showing them. For example, 0.0 gives null, while a positive value is formatted and
        // prefixed with "+".
        val bonusPoints = product.bonusPointsToEarn
            ?.takeIf { it > .0 && orderType.shouldShowBonusPoints() }
            ?.formatBonusPoints()
            ?.let { "+$it" }
        val hasDiscount = product.hasDiscount
        // The measure is converted to Double so it goes through the same toFormattedString(1) call
        // as the per-100-gram values.
        val energyMeasureValue = product.energyValues.measure.toDouble().toFormattedString(1)
        val energyMeasureUnit = product.energyValues.measureUnit
        val energyPer100Grams = product.energyValues.energyPer100Grams.toFormattedString(1)
        val proteinsPer100Grams = product.energyValues.proteinsPer100Grams.toFormattedString(1)
        val fatsPer100Grams = product.energyValues.fatsPer100Grams.toFormattedString(1)
        val carbohydratesPer100Grams =
            product.energyValues.carbohydratesPer100Grams.toFormattedString(1)
        val image = product.primaryImage
        // A discount percent replaces all of the product's own labels with a single text label
        // whose id is -1, so the two label sources never appear together.
        val labels =
            if (productWithDiscount.discountPercent == null) {
                product.labels.orEmpty().map(dishLabelModelMapper::map)
            } else {
                val discountLabel = resourceManager.getString(
                    R.string.label_cart_discount_percentage,
                    productWithDiscount.discountPercent
                )
                listOf(
                    DishLabelModel.TextModel(-1, discountLabel)
                )
            }
        val isEdible = product.inedible.not()
        val composition = product.composition

        // The arguments are positional, so their order must match the ProductDetailsModel
        // constructor. Many of them are strings, so swapping two would still compile.
        return ProductDetailsModel(
            title,
            description,
            currentPrice,
            oldPrice,
            bonusPoints,
            hasDiscount,
            isInFavorites,
            energyMeasureValue,
            energyMeasureUnit,
            energyPer100Grams,
            proteinsPer100Grams,
            fatsPer100Grams,
            carbohydratesPer100Grams,
            image,
            labels,
            isEdible,
            composition
        )
    }

}
