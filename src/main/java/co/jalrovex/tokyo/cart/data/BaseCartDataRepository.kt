/*
 * Keeps an in-memory cart for subclasses that supply cart construction, item copying and a sync
 * call, and publishes each assignment of the current cart through a subject that replays the
 * latest value. refresh runs syncCart and, on success, stores the result as both the last synced
 * cart and the current cart, which emits it to cartObservable subscribers. The protected helpers
 * build a new cart from a given cart plus one change but do not assign it, so the subclass decides
 * when to set currentCart. clearMemoryCart resets both carts to a fresh initial cart before
 * calling release.
 */
package co.jalrovex.tokyo.cart.data

import co.jalrovex.tokyo.cart_core.domain.entities.AdditiveProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartModification
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartProductEntity
import co.jalrovex.tokyo.cart_core.domain.repository.BaseCartRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

abstract class BaseCartDataRepository<
        P : BaseCartProductEntity,
        M : BaseCartModification<P>,
        C : BaseCartItemEntity<P>,
        T : BaseCartEntity<P, C>> : BaseCartRepository<P, C, T> {


    /**
     * Seeded with an initial cart, so a new subscriber receives a value at once.
     */
    private val cartSubject = BehaviorSubject.createDefault(instantiateCartInit())
    /**
     * Has no initial value; a subscriber gets the latest error pushed so far, if any, and then
     * later ones.
     */
    protected val cartErrorSubject = BehaviorSubject.create<Throwable>()

    /**
     * Unlike currentCart, this field is neither locked nor emitted.
     */
    protected var lastSyncedCart = instantiateCartInit()
    protected var currentCart = instantiateCartInit()
        get() = synchronized(this) { field }
        set(value) {
            // Every assignment is pushed to cartSubject, even when the new cart equals the old
            // one. One lock for the repository keeps assignment and emission in the same order.
            synchronized(this) {
                field = value
                cartSubject.onNext(field)
        }
    }


    final override fun refresh(): Single<T> {
        // lastSyncedCart is assigned first, so when currentCart's setter emits, both already hold
        // the synced cart; a failing sync leaves both unchanged.
        return syncCart().doOnSuccess { lastSyncedCart = it; currentCart = it }
    }


    final override fun getCart(): T = currentCart


    final override fun clearMemoryCart() {
        currentCart = instantiateCartInit()
        lastSyncedCart = instantiateCartInit()

        release()
    }


    final override fun cartObservable(): Observable<T> {
        return cartSubject.hide()
    }


    final override fun cartModificationErrorObservable(): Observable<Throwable> {
        return cartErrorSubject.hide()
    }


    protected fun addProductToCart(cart: T, product: P, amount: Int): T {
        val updatedItems = cart.items
            .toMutableList()
            .also { items ->
                val indexOfSameItem = items
                    .indexOfFirst {
                        it.product.areProductsSame(product)
                    }
                // Example: for items [A, B, S] where S has unit price 0.0, adding a new product C
                // gives [A, B, C, S]; adding A again hands A and amount to copyCartItem, whose
                // subclass decides the new amount.
                when (indexOfSameItem) {
                    -1 -> {
                        // New products are inserted before the first zero-priced item
                        val indexOfFreeSamples = items
                            .indexOfFirst {
                                it.unitPrice == 0.0
                            }

                        if (indexOfFreeSamples != -1) {
                            items.add(indexOfFreeSamples, instantiateCartItem(amount, product))
                        } else {
                            items.add(instantiateCartItem(amount, product))
                        }
                    }
                    else -> items[indexOfSameItem] = copyCartItem(items[indexOfSameItem], amount)
                }
            }

        // Additives are read from the current cart, not from the cart argument.
        return instantiateCart(updatedItems, getCart().additives)
    }


    protected fun updateCartItemQuantity(cart: T, cartItem: C, amount: Int): T {
        val updatedItems = cart.items
            .toMutableList()
            .also {
                // The replacement is built from the cartItem argument, not the stored item; with
                // no match the items stay as they were.
                val indexOfItem = it.indexOfFirst { item -> item.areItemsSame(cartItem) }
                if (indexOfItem != -1) {
                    it[indexOfItem] = copyCartItem(cartItem, amount)
                }
            }

        return instantiateCart(updatedItems, getCart().additives)
    }


    protected fun updateCartAdditiveProductQuantity(cart: T, additiveProduct: AdditiveProductEntity, amount: Int): T {
        val updatedAdditiveProducts = cart.additives
            .toMutableList()
            .also {
                // Matched by id only; an unknown additive leaves the list unchanged.
                val indexOfItem = it.indexOfFirst { product -> product.id == additiveProduct.id }
                if (indexOfItem != -1) it[indexOfItem] = additiveProduct.copy(quantity = amount)
            }

        // Items are taken from the current cart rather than from the cart argument.
        return instantiateCart(getCart().items, updatedAdditiveProducts)
    }

    abstract fun instantiateCartInit(): T

    abstract fun instantiateCartModification(amount: Int, isRelative: Boolean, cartItem: C): M

    abstract fun instantiateCartItem(amount: Int, product: P): C

    abstract fun instantiateCart(items: List<C>, additives: List<AdditiveProductEntity>): T

    /**
     * Called without an amount, the copy keeps the item's own amount.
     */
    abstract fun copyCartItem(cartItem: C, amount: Int = cartItem.amount): C

    abstract fun syncCart(): Single<T>
}
