/*
 * Builds a favorite product card model from a product, formatting its current price in roubles and
 * looking up how many of it are already in the cart.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.catalog.presentation.model.FavoriteProductModel
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import javax.inject.Inject

internal class FavoriteProductModelMapper @Inject constructor() {
    fun map(
        product: ProductEntity,
        cartItems: List<CartItemEntity> = emptyList()
    ): FavoriteProductModel {

        return FavoriteProductModel(
            id = product.id,
            name = product.name,
            price = product.currentPrice.formatCurrencyToRoubles(),
            cartQuantity = cartItems.find { product.id == it.product.id }?.quantity ?: 0,
            image = product.primaryImage
        )
    }
}
