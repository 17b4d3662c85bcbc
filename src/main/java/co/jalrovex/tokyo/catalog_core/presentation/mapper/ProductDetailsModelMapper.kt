/*
 * Turns a product entity into the preformatted text and flags a product details screen displays.
 * Prices and nutrition numbers become strings, each entity label goes through the injected label
 * mapper, and favourite state and order type come from the caller.
 */
package co.jalrovex.tokyo.catalog_core.presentation.mapper

import co.jalrovex.core.ui.toFormattedString
import co.jalrovex.core.ui.toPrice
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel
import co.jalrovex.tokyo.utils.formatBonusPoints
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import javax.inject.Inject

class ProductDetailsModelMapper @Inject constructor(
    private val dishLabelModelMapper: DishLabelModelMapper
) {
    fun map(
        product: ProductEntity,
        orderType: OrderType,
        isInFavorites: Boolean
    ): ProductDetailsModel {
        val formattedOldPrice = product.oldPrice?.toPrice()
        // The result is null if the product earns no points (zero or less) or the order type hides
        // bonus points. For example, 50 points with a showing order type keeps 50, while 0 points
        // gives null.
        val bonusPoints = product.bonusPointsToEarn.takeIf { it > 0 }
            .takeIf { orderType.shouldShowBonusPoints() }
        val formattedBonusPoints = bonusPoints?.let { formatBonusPoints(it) }
        // The "+" prefix is added only when both values are present. A null label list becomes an
        // empty list. Energy values are hidden for inedible products.
        return ProductDetailsModel(
            name = product.name,
            description = product.description,
            price = product.currentPrice.toPrice(),
            oldPrice = formattedOldPrice,
            bonusPoints = if (bonusPoints != null && formattedBonusPoints != null) "+$formattedBonusPoints" else
                null,
            hasDiscount = product.hasDiscount,
            isInFavorites = isInFavorites,
            measure = product.energyValues.measure.toDouble().toFormattedString(1),
            measureUnit = product.energyValues.measureUnit,
            energy = product.energyValues.energyPer100Grams.toFormattedString(1),
            proteins = product.energyValues.proteinsPer100Grams.toFormattedString(1),
            fats = product.energyValues.fatsPer100Grams.toFormattedString(1),
            carbohydrates = product.energyValues.carbohydratesPer100Grams.toFormattedString(1),
            image = product.primaryImage,
            labelModels = product.labels?.map { dishLabelModelMapper.map(it) } ?: emptyList(),
            showEnergyValues = !product.inedible,
            ingredients = product.composition
        )
    }
}
