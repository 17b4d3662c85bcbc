/*
 * Converts cart domain entities into the models the cart screen shows. The single-item map derives
 * the prices, the bonus text, the labels and the optional additional product. It delegates labels
 * to DishLabelModelMapper and the additional product to AdditionalProductModelMapper. The
 * cart-level map runs it over every item and builds the additive models inline.
 */
package co.jalrovex.tokyo.cart.presentation.mapper

import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart.presentation.models.cart.AdditiveCartProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.CartItemsWithAdditivesModel
import co.jalrovex.tokyo.cart.presentation.models.cart.CartProductModel
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.SyncedCartItemEntity
import co.jalrovex.tokyo.catalog_core.presentation.mapper.DishLabelModelMapper
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.formatBonusPoints
import javax.inject.Inject

internal class CartProductModelMapper @Inject constructor(
    private val dishLabelModelMapper: DishLabelModelMapper,
    private val additionalProductModelMapper: AdditionalProductModelMapper
) {

    fun map(item: CartItemEntity, orderType: OrderType): CartProductModel {
        // Only items that are SyncedCartItemEntity have a cart item id; any other item maps with a
        // null cartItemId.
        val syncedItem = item as? SyncedCartItemEntity
        val id = syncedItem?.id
        val productId = item.product.id
        val title = item.product.title
        val quantity = item.quantity
        val price = item.totalPrice.formatCurrencyToRoubles()
        // The undiscounted total is shown as the old price only when the item has a discount;
        // otherwise oldPrice is null.
        val oldPrice = item
            .takeIf { it.hasDiscount }
            ?.undiscountedTotalPrice
            ?.formatCurrencyToRoubles()
        // Points per unit are multiplied by quantity before formatting, so 12.5 points for 3 units
        // gives 37.5, shown with a leading "+". Zero or missing points, or an order type that
        // hides points, give null.
        val bonusPoints = item
            .product.product
            .bonusPointsToEarn
            ?.takeIf { it > .0 && orderType.shouldShowBonusPoints() }
            ?.times(item.quantity)
            ?.formatBonusPoints()
            ?.let { "+$it" }
        val image = item.product.product.primaryImage
        val hasOptions = item.canBeChanged
        val labels = item.product.product.labels.orEmpty().map(dishLabelModelMapper::map)
        // Items marked isAdventGift never get an additional product model, even when the entity
        // carries one.
        val additionalProduct = item.additionalProductEntity
            ?.takeIf { item.isAdventGift.not() }
            ?.let(additionalProductModelMapper::map)
        val isRecommended = item.isRecommended
        val isAdventGift = item.isAdventGift

        return CartProductModel(
            cartItemId = id,
            id = productId,
            image = image,
            name = title,
            quantity = quantity,
            price = price,
            oldPrice = oldPrice,
            bonusPoints = bonusPoints,
            canBeChanged = hasOptions,
            labelModels = labels,
            additionalProductModel = additionalProduct,
            isRecommended = isRecommended,
            isAdventPromoProduct = isAdventGift
        )
    }

    /**
     * The cart's rows and its additions (sauces, ginger ...) as the cart screen shows them.
     */
    fun map(cart: CartEntity, orderType: OrderType): CartItemsWithAdditivesModel {
        // Items go through the single-item map above with the same order type. Additives are built
        // inline from their unit price, and freeCount is passed through as maxFreeQuantity.
        return CartItemsWithAdditivesModel(
            items = cart.items.map { map(it, orderType) },
            additives = cart.additives.map { additive ->
                AdditiveCartProductModel(
                    id = additive.id,
                    name = additive.name,
                    quantity = additive.quantity,
                    price = additive.unitPrice.formatCurrencyToRoubles(),
                    maxFreeQuantity = additive.freeCount,
                    image = additive.image
                )
            }
        )
    }

}
