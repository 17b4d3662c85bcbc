/*
 * Each get() builds a strategy from the cart item id held in the product card's Bundle. The
 * strategy reads the product from the current cart and caches it with its discount. Later calls
 * map that cached value for each favourite flag and order type. The order matters: getProductInfo
 * and observeProductInfo return nothing until loadProductInfo has emitted a success.
 */
package co.jalrovex.tokyo.cart.presentation.cart

import android.os.Bundle
import co.jalrovex.tokyo.cart.presentation.mapper.CartProductDetailsMapper
import co.jalrovex.tokyo.cart.presentation.models.cart.ProductWithDiscount
import co.jalrovex.tokyo.cart_core.domain.entities.SyncedCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel
import co.jalrovex.tokyo.catalog_core.presentation.productcard.GetProductDetailsStrategy
import co.jalrovex.tokyo.catalog_core.presentation.productcard.ProductCardDialogData
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.Result

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Provider

/**
 * The product card of a cart row shows the product as the cart holds it (with the row's discount
 * as its label) rather than loading it from the catalog. The card finds this provider through the
 * Bundle made by [newBundle].
 */
internal class GetCartProductDetailsStrategyProvider @Inject constructor(
    private val data: ProductCardDialogData,
    private val cartRepository: TkyCartRepository,
    private val cartProductDetailsMapper: CartProductDetailsMapper
) : Provider<GetProductDetailsStrategy> {

    /**
     * getLong gives 0 when the key is missing. That id matches no synced row, so the lookup falls
     * back to the product id.
     */
    override fun get(): GetProductDetailsStrategy =
        CartProductDetailsStrategy(data.bundle.getLong(KEY_CART_ITEM_ID), cartRepository, cartProductDetailsMapper)

    companion object {
        private const val KEY_CART_ITEM_ID = "cart_item_id"

        // Nests the cart item id inside the Bundle that ProductCardDialogData builds for this
        // provider class.
        fun newBundle(cartItemId: Long): Bundle = ProductCardDialogData.newBundle(
            GetCartProductDetailsStrategyProvider::class.java,
            Bundle().apply { putLong(KEY_CART_ITEM_ID, cartItemId) }
        )
    }

    /**
     * Holds state between calls, so one instance must serve the whole card.
     */
    private class CartProductDetailsStrategy(
        private val cartItemId: Long,
        private val cartRepository: TkyCartRepository,
        private val cartProductDetailsMapper: CartProductDetailsMapper
    ) : GetProductDetailsStrategy {

        /**
         * Set only when a load succeeds, and null until then.
         */
        private var productWithDiscount: ProductWithDiscount? = null

        /**
         * Looks the row up by its id, or by the product for a row not synced yet.
         */
        override fun loadProductInfo(productId: Long): Observable<Result<ProductEntity>> {
            return Observable
                .fromCallable {
                    val items = cartRepository.getCart().items
                    // A row with a matching id wins. Otherwise the first row whose product id
                    // equals productId is used, e.g. a row not synced yet. If no row matches,
                    // first throws, and onErrorReturn turns that into Result.Error after the
                    // initial Loading.
                    val item = items.firstOrNull { it is SyncedCartItemEntity && it.id == cartItemId }
                        ?: items.first { it.product.id == productId }
                    ProductWithDiscount(item.product.product, item.discountPercent)
                }
                .doOnNext { productWithDiscount = it }
                .map<Result<ProductEntity>> { Result.Success(it.product) }
                .onErrorReturn { Result.Error(it) }
                .startWith(Result.Loading)
        }

        /**
         * Null before the first successful load.
         */
        override fun getProductInfo(): ProductEntity? = productWithDiscount?.product

        override fun observeProductInfo(
            favoriteFlag: BehaviorSubject<Boolean>,
            orderTypeObservable: Observable<OrderType>
        ): Observable<ProductDetailsModel> {
            // Called before a successful load, this completes empty and does not retry.
            val product = productWithDiscount ?: return Observable.empty()
            // Emits once both sources have a value, then maps again on each change of either.
            return Observable.combineLatest(
                favoriteFlag,
                orderTypeObservable,
                BiFunction { isFavorite: Boolean, orderType: OrderType ->
                    cartProductDetailsMapper.map(product, orderType, isFavorite)
                }
            )
        }
    }
}
