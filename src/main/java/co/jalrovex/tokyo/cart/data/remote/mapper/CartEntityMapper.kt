/*
 * Converts the server cart into domain entities. Every price field is divided by 100.0, totals are
 * copied from the server rather than recomputed, and optional lists default to empty. Products go
 * through ProductEntityMapper and additive images through ImageVariantMapper. mapDiscount is
 * public so OrderCalculateResultEntityMapper maps discounts the same way.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.AdditionalProductNetworkModel
import co.jalrovex.tokyo.cart.data.remote.models.AdditiveNetworkModel
import co.jalrovex.tokyo.cart.data.remote.models.CartItemNetworkModel
import co.jalrovex.tokyo.cart.data.remote.models.CartNetworkModel
import co.jalrovex.tokyo.cart.data.remote.models.DiscountNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.AdditiveProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.DiscountEntity
import co.jalrovex.tokyo.cart_core.domain.entities.SyncedCartItemEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.ProductEntityMapper
import co.jalrovex.tokyo.utils.domain.entities.AdditionalProductEntity

import javax.inject.Inject

/**
 * Maps the server cart. Prices arrive in minor units and are divided by 100.0, e.g. 12990 becomes
 * 129.9. Every item from the server is a synced item with its server id.
 */
class CartEntityMapper @Inject constructor(
    private val productEntityMapper: ProductEntityMapper,
    private val imageVariantMapper: ImageVariantMapper
) {

    fun map(cart: CartNetworkModel): CartEntity {
        return CartEntity(
            items = cart.items.map(::mapItem),
            additives = cart.additives.orEmpty().map(::mapAdditive),
            cartToken = cart.cartToken,
            price = cart.totalPrice / 100.0,
            undiscountedPrice = cart.undiscountedPrice / 100.0,
            additivesPrice = cart.additivesPrice / 100.0,
            coupon = cart.coupon.orEmpty(),
            recommendedProducts = cart.recommendedProducts.orEmpty().map { productEntityMapper.map(it) },
            discounts = cart.discounts.orEmpty().map(::mapDiscount)
        )
    }

    /**
     * Copies the discount fields unchanged; value is not divided by 100.0, unlike prices.
     */
    fun mapDiscount(discount: DiscountNetworkModel): DiscountEntity {
        return DiscountEntity(
            id = discount.id,
            name = discount.name,
            value = discount.value,
            isColored = discount.isColored
        )
    }

    /**
     * E.g. itemPrice 4500 and totalPrice 9000 give unitPrice 45.0 and totalPrice 90.0. Quantity
     * and discountPercent are copied as they are, and isRecommended goes to both the product and
     * the item.
     */
    private fun mapItem(item: CartItemNetworkModel): SyncedCartItemEntity {
        return SyncedCartItemEntity(
            product = CartProductEntity(productEntityMapper.map(item.product), item.isRecommended),
            unitPrice = item.itemPrice / 100.0,
            totalPrice = item.totalPrice / 100.0,
            quantity = item.quantity,
            canBeChanged = item.canBeChanged,
            additionalProductEntity = item.additionalProduct?.let(::mapAdditionalProduct),
            isRecommended = item.isRecommended,
            undiscountedUnitPrice = item.undiscountedItemPrice / 100.0,
            undiscountedTotalPrice = item.undiscountedTotalPrice / 100.0,
            isAdventGift = item.isAdventGift,
            discountPercent = item.discountPercent,
            id = item.id
        )
    }

    /**
     * A missing old price stays null; current and pickup prices are always divided, e.g. 39900
     * becomes 399.0.
     */
    private fun mapAdditionalProduct(product: AdditionalProductNetworkModel): AdditionalProductEntity {
        return AdditionalProductEntity(
            id = product.id,
            priceOld = product.priceOld?.div(100.0),
            priceCurrent = product.priceCurrent / 100.0,
            pricePickup = product.pricePickup / 100.0
        )
    }

    /**
     * freeCount and quantity are copied unchanged; a missing image gives an empty list of
     * variants.
     */
    private fun mapAdditive(additive: AdditiveNetworkModel): AdditiveProductEntity {
        return AdditiveProductEntity(
            id = additive.id,
            name = additive.name,
            quantity = additive.quantity,
            freeCount = additive.freeCount,
            unitPrice = additive.price / 100.0,
            image = additive.image?.sizes.orEmpty().map { imageVariantMapper.map(it) }
        )
    }
}
