/*
 * Builds the shared product details screen model for a product offered as an advent present. Name,
 * description, image, composition and nutrition come from the nested product, while the price and
 * the discount label come from the present itself. The caller only supplies whether the product is
 * in favourites.
 */
package co.jalrovex.tokyo.advent.presentation.advent.mappers

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.toFormattedString
import co.jalrovex.core.ui.toPrice
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.domain.entities.ProductPresent
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel

import javax.inject.Inject

/**
 * Nutrition values and the measure are formatted with one decimal place via toFormattedString(1),
 * and the measure is converted to Double first. The single label uses id -1L, and its text is the
 * discount percentage string resource with discountPercentage as the format argument. Energy
 * values are hidden when the product is marked inedible. Name, description and ingredients are
 * passed through unchanged, so any empty value from the product reaches the screen as is.
 */
internal class PresentProductDetailsMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {
    /**
     * The present's discountPrice is shown as the current price and the product's own currentPrice
     * as the struck-out old price, so the product always shows as discounted. Loyalty bonuses are
     * never shown.
     */
    fun map(
        adventProduct: ProductPresent,
        isInFavorites: Boolean
    ): ProductDetailsModel =
        ProductDetailsModel(
            name = adventProduct.product.name,
            description = adventProduct.product.description,
            price = adventProduct.discountPrice.toPrice(),
            oldPrice = adventProduct.product.currentPrice.toPrice(),
            bonusPoints = null,
            hasDiscount = true,
            isInFavorites = isInFavorites,
            measure = adventProduct.product.energyValues.measure.toDouble().toFormattedString(1),
            measureUnit = adventProduct.product.energyValues.measureUnit,
            energy = adventProduct.product.energyValues.energyPer100Grams.toFormattedString(
                1
            ),
            proteins = adventProduct.product.energyValues.proteinsPer100Grams.toFormattedString(
                1
            ),
            fats = adventProduct.product.energyValues.fatsPer100Grams.toFormattedString(
                1
            ),
            carbohydrates = adventProduct.product.energyValues.carbohydratesPer100Grams.toFormattedString(
                1
            ),
            image = adventProduct.product.primaryImage,
            labelModels = listOf(
                DishLabelModel.TextModel(
                    -1L,
                    resourceManager.getString(
                        R.string.label_advent_present_discount_percentage,
                        adventProduct.discountPercentage
                    ),
                )
            ),
            showEnergyValues = adventProduct.product.inedible.not(),
            ingredients = adventProduct.product.composition,
        )
}
