package co.jalrovex.tokyo.advent.presentation.advent.mappers

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.toFormattedString
import co.jalrovex.core.ui.toPrice
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.domain.entities.ProductPresent
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel

import javax.inject.Inject

internal class PresentProductDetailsMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {
    /**
     * The present's discountPrice is shown as the current price and the product's own currentPrice
     * as the struck-out old price. Loyalty bonuses are never shown, and the favourites button is
     * always available.
     */
    fun map(
        adventProduct: ProductPresent,
        isInFavorites: Boolean
    ): ProductDetailsModel =
        ProductDetailsModel(
            title = adventProduct.product.name,
            description = adventProduct.product.description,
            discountPriceString = adventProduct.discountPrice.toPrice(),
            oldPriceString = adventProduct.product.currentPrice.toPrice(),
            loyaltyBonuses = null,
            isFavouritesAvailable = true,
            isProductInFavourites = isInFavorites,
            weightValueString = adventProduct.product.energyValues.measure.toFormattedString(1),
            weightUnitString = adventProduct.product.energyValues.measureUnit,
            caloriesString = adventProduct.product.energyValues.energyPer100Grams.toFormattedString(
                1
            ),
            proteinsString = adventProduct.product.energyValues.proteinsPer100Grams.toFormattedString(
                1
            ),
            fatsString = adventProduct.product.energyValues.fatsPer100Grams.toFormattedString(
                1
            ),
            carbsString = adventProduct.product.energyValues.carbohydratesPer100Grams.toFormattedString(
                1
            ),
            image = adventProduct.product.primaryImage,
            labels = listOf(
                DishLabelModel.TextModel(
                    -1L,
                    resourceManager.getString(
                        R.string.label_advent_present_discount_percentage,
                        adventProduct.discountPercentage
                    ),
                )
            ),
            isAsDetailsAvailable = adventProduct.product.inedible.not(),
            composition = adventProduct.product.composition,
        )
}
