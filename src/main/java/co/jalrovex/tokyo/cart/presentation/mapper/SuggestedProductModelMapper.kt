/*
 * Maps a catalog ProductEntity plus the cart's count of it to a SuggestedProductModel, formatting
 * prices in roubles and converting labels with DishLabelModelMapper.
 */
package co.jalrovex.tokyo.cart.presentation.mapper

import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart.presentation.models.cart.SuggestedProductModel
import co.jalrovex.tokyo.catalog_core.presentation.mapper.DishLabelModelMapper
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.formatBonusPoints

import javax.inject.Inject

/**
 * A recommended product under the cart, with how many of it the cart already holds.
 */
class SuggestedProductModelMapper @Inject constructor(
    private val dishLabelModelMapper: DishLabelModelMapper
) {

    /**
     * The old price appears only when the product has one and hasDiscount is true. Bonus text gets
     * a "+" prefix only for points above zero and is otherwise empty. Null labels give an empty
     * list.
     */
    operator fun invoke(product: ProductEntity, cartQuantity: Int): SuggestedProductModel {
        return SuggestedProductModel(
            id = product.id,
            name = product.name,
            price = product.currentPrice.formatCurrencyToRoubles(),
            oldPrice = product.oldPrice?.takeIf { product.hasDiscount }?.formatCurrencyToRoubles(),
            bonusPoints = if (product.bonusPointsToEarn > 0.0) "+${product.bonusPointsToEarn.formatBonusPoints()}" else "",
            hasDiscount = product.hasDiscount,
            isPromo = product.isPromo,
            cartQuantity = cartQuantity,
            image = product.primaryImage,
            labelModels = product.labels.orEmpty().map(dishLabelModelMapper::map)
        )
    }
}
