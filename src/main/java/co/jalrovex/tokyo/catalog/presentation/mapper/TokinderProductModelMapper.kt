/*
 * Builds the Tokinder swipe card model from a product; the caller supplies the favorites flag and
 * the order type.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.core.ui.toPrice
import co.jalrovex.tokyo.catalog.presentation.model.TokinderProductModel
import co.jalrovex.tokyo.catalog_core.presentation.mapper.DishLabelModelMapper
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.formatBonusPoints

import javax.inject.Inject

/**
 * A missing description and missing labels become an empty string and an empty list. The price is
 * formatted by toPrice, and bonus points get a plus prefix: 50 points with an earning order type
 * give a plus before the formatted 50, while 0 points or a non-earning type give null.
 */
class TokinderProductModelMapper @Inject constructor(
    private val dishLabelModelMapper: DishLabelModelMapper
) {
    /**
     * Bonus points are shown only when positive and the order type earns them.
     */
    fun map(product: ProductEntity, inFavorites: Boolean, orderType: OrderType) = TokinderProductModel(
        id = product.id,
        name = product.name,
        description = product.description.orEmpty(),
        price = product.currentPrice.toPrice(),
        bonusPoints = product.bonusPointsToEarn
            .takeIf { it > 0 && orderType.shouldShowBonusPoints() }
            ?.let { "+${formatBonusPoints(it)}" },
        isPromotion = product.isPromo,
        image = product.primaryImage,
        inFavorites = inFavorites,
        labelModels = product.labels?.map { dishLabelModelMapper.map(it) } ?: emptyList()
    )
}
