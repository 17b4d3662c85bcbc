package co.jalrovex.tokyo.cart_core.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.AdditiveProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartProductEntity

import io.reactivex.Observable
import io.reactivex.Single

/**
 * A cart kept in memory and synced with the server. Changes apply to the memory cart at once and
 * reach the server in the background; [cartObservable] emits every new cart.
 */
interface BaseCartRepository<P : BaseCartProductEntity, C : BaseCartItemEntity<P>, T : BaseCartEntity<P, C>> {

    /**
     * Loads the cart from the server and makes it the current one.
     */
    fun refresh(): Single<T>

    /**
     * The current memory cart.
     */
    fun getCart(): T

    /**
     * Drops the memory cart (and pending syncs) without touching the server.
     */
    fun clearMemoryCart()

    fun cartObservable(): Observable<T>

    /**
     * Errors of background syncs.
     */
    fun cartModificationErrorObservable(): Observable<Throwable>

    /**
     * Adds [amount] units of [product], as a new row or to its row.
     */
    fun addProduct(product: P, amount: Int)

    /**
     * Sets the row's quantity to [amount]; 0 removes the row.
     */
    fun setAmount(cartItem: C, amount: Int)

    fun setAdditiveProductAmount(additionalItem: AdditiveProductEntity, amount: Int)

    /**
     * True while a change waits to be synced.
     */
    fun cartUpdateProgressObservable(): Observable<Boolean>

    /**
     * Cancels the pending syncs.
     */
    fun release()
}
