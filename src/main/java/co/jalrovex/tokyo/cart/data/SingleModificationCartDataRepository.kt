/*
 * Keeps a locally edited cart in step with a server cart. Each product or additive change is
 * applied locally at once and sent after a 500 ms timer. Pending requests are kept per product id
 * and per additive id, so a new change for the same key disposes the old timer or request first. A
 * successful response becomes lastSyncedCart and is merged into currentCart, keeping local entries
 * whose own request is still pending; a failure reports the error and reverts to lastSyncedCart.
 * Progress is published as true while either pending map is non-empty, and release() cancels
 * everything.
 */
package co.jalrovex.tokyo.cart.data

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.tokyo.cart_core.domain.entities.AdditiveProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartModification
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartProductEntity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

abstract class SingleModificationCartDataRepository<P : BaseCartProductEntity, M : BaseCartModification<P>, C : BaseCartItemEntity<P>, T : BaseCartEntity<P, C>> :
    BaseCartDataRepository<P, M, C, T>() {

    /**
     * Pending update per product id; an entry exists from scheduling until its request ends, and
     * the merge uses its presence to tell which local items are still unsynced.
     */
    private val cartUpdateDisposables = mutableMapOf<Long, Disposable>()
    private val additiveProductUpdateDisposables = mutableMapOf<Int, Disposable>()
    /**
     * Starts at false so subscribers get a value at once; it is updated after every change to
     * either map.
     */
    private val cartUpdateInProgressSubject = BehaviorSubject.createDefault(false)

    /**
     * Sends one item modification to the server and yields the whole resulting cart.
     */
    abstract fun cartUpdateRequest(modification: M): Single<T>
    abstract fun additiveProductUpdateRequest(item: AdditiveProductEntity, amount: Int): Single<T>

    // Each change is sent after a short delay; a newer change for the same product cancels the pending one.
    override fun addProduct(product: P, amount: Int) {
        val entity = instantiateCartItem(amount, product)
        currentCart = addProductToCart(currentCart, product, amount)
        cartUpdateDisposables[product.id]?.dispose()
        cartUpdateDisposables[product.id] = Single.timer(500L, TimeUnit.MILLISECONDS)
            .flatMap { cartUpdateRequest(instantiateCartModification(amount, true, entity)) }
            .observeOnUi()
            .doFinally {
                cartUpdateDisposables.remove(product.id)
                updateCartUpdateProgressState()
            }.subscribe({ cart ->
                lastSyncedCart = cart
                currentCart = mergeLocalCartWithSyncedCart(entity, cart, currentCart)
            }, {
                cartErrorSubject.onNext(it)
                // Reverts the whole local cart, not just this product, to the last server state.
                currentCart = lastSyncedCart
            })
        // Emits true, since the map now holds this product.
        updateCartUpdateProgressState()
    }

    override fun setAmount(cartItem: C, amount: Int) {
        currentCart = updateCartItemQuantity(currentCart, cartItem, amount)
        cartUpdateDisposables[cartItem.product.id]?.dispose()
        cartUpdateDisposables[cartItem.product.id] = Single.timer(500L, TimeUnit.MILLISECONDS)
            .flatMap { cartUpdateRequest(instantiateCartModification(amount, false, cartItem)) }
            .observeOnUi()
            .subscribe({ cart ->
                cartUpdateDisposables.remove(cartItem.product.id)
                updateCartUpdateProgressState()
                lastSyncedCart = cart
                currentCart = mergeLocalCartWithSyncedCart(cartItem, cart, currentCart)
            }, {
                cartUpdateDisposables.remove(cartItem.product.id)
                updateCartUpdateProgressState()
                cartErrorSubject.onNext(it)
                currentCart = lastSyncedCart
            })
        updateCartUpdateProgressState()
    }

    override fun setAdditiveProductAmount(additionalItem: AdditiveProductEntity, amount: Int) {
        currentCart = updateCartAdditiveProductQuantity(currentCart, additionalItem, amount)
        additiveProductUpdateDisposables[additionalItem.id]?.dispose()
        additiveProductUpdateDisposables[additionalItem.id] = Single.timer(500L, TimeUnit.MILLISECONDS)
            .flatMap { additiveProductUpdateRequest(additionalItem, amount) }
            .observeOnUi()
            .subscribe({ cart ->
                additiveProductUpdateDisposables.remove(additionalItem.id)
                updateCartUpdateProgressState()
                lastSyncedCart = cart
                currentCart = mergeLocalCartWithSyncedAdditives(additionalItem, cart, currentCart)
            }, {
                additiveProductUpdateDisposables.remove(additionalItem.id)
                updateCartUpdateProgressState()
                cartErrorSubject.onNext(it)
                currentCart = lastSyncedCart
            })
        updateCartUpdateProgressState()
    }

    override fun cartUpdateProgressObservable(): Observable<Boolean> {
        return cartUpdateInProgressSubject.hide()
    }

    override fun release() {
        // Copied to a list first because disposing a request from addProduct runs its doFinally,
        // which removes entries from this map during the loop.
        cartUpdateDisposables.toList().forEach { (_, value) ->
            value.dispose()
        }
        cartUpdateDisposables.clear()
        additiveProductUpdateDisposables.forEach { (_, value) ->
            value.dispose()
        }
        additiveProductUpdateDisposables.clear()
        // Both maps are empty here, so this emits false.
        updateCartUpdateProgressState()
    }

    // Keeps local items whose update is still pending, takes the rest from the synced cart.
    open fun mergeLocalCartWithSyncedCart(cartItem: C, syncedCart: T, localCart: T): T {
        val items = mutableListOf<C>()
        localCart.items.forEach { localCartItem ->
            if (cartUpdateDisposables[localCartItem.product.id] == null || cartItem.areItemsSame(localCartItem)) {
                syncedCart.items.firstOrNull { it.areItemsSame(localCartItem) }?.let {
                    items.add(it)
                }
            } else {
                items.add(localCartItem)
            }
        }
        syncedCart.items.filter {
            cartUpdateDisposables[it.product.id] == null
                && localCart.items.none { item -> item.areItemsSame(it) }
        }.forEach {
            items.add(it)
        }
        // Additives are merged with no additive exempted, so only pending local additives win over
        // the synced ones.
        return instantiateCart(items, mergeLocalCartWithSyncedAdditives(null, syncedCart, localCart).additives)
    }

    private fun mergeLocalCartWithSyncedAdditives(additive: AdditiveProductEntity?, syncedCart: T, localCart: T): T {
        val additiveProducts = mutableListOf<AdditiveProductEntity>()
        localCart.additives.forEach { localAdditive ->
            if (additiveProductUpdateDisposables[localAdditive.id] == null || additive == localAdditive) {
                syncedCart.additives.firstOrNull { it == localAdditive }?.let {
                    additiveProducts.add(it)
                }
            } else {
                additiveProducts.add(localAdditive)
            }
        }
        syncedCart.additives.filter {
            additiveProductUpdateDisposables[it.id] == null && !localCart.additives.contains(it)
        }.forEach {
            additiveProducts.add(it)
        }

        // Items come from the local cart unchanged; only additives are merged here.
        return instantiateCart(localCart.items, additiveProducts)
    }

    private fun updateCartUpdateProgressState() {
        cartUpdateInProgressSubject.onNext(cartUpdateDisposables.isNotEmpty() || additiveProductUpdateDisposables.isNotEmpty())
    }

}
