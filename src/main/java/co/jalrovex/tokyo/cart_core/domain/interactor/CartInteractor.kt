package co.jalrovex.tokyo.cart_core.domain.interactor

import co.jalrovex.tokyo.cart_core.domain.entities.AdditiveProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.BaseCartProductEntity
import co.jalrovex.tokyo.cart_core.domain.repository.BaseCartRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Cart operations on top of a [BaseCartRepository]. Each operation reads the cart when the
 * Completable is subscribed and changes the repository's memory cart; the repository syncs it.
 * Positions are indexes into the cart's items (or additives).
 */
abstract class CartInteractor<P : BaseCartProductEntity, C : BaseCartItemEntity<P>, T : BaseCartEntity<P, C>>(
    private val cartRepository: BaseCartRepository<P, C, T>
) {

    /**
     * A copy of the row to hand to the repository, so the cart the caller read is never changed.
     */
    abstract fun copyCartItem(cartItem: C): C

    open fun addItem(product: P, amount: Int = 1): Completable {
        return Completable.fromAction {
            cartRepository.addProduct(product, amount)
        }
    }

    /**
     * Sets the product's quantity: adds the product when it is not in the cart, removes its row at 0.
     */
    open fun setAmount(product: P, amount: Int): Completable {
        return Completable.defer {
            val item = findItem(product)
            when {
                item != null -> Completable.fromAction {
                    cartRepository.setAmount(copyCartItem(item), amount.coerceAtLeast(0))
                }
                amount > 0 -> addItem(product, amount)
                else -> Completable.complete()
            }
        }
    }

    open fun increaseQuantity(position: Int, amount: Int = 1): Completable {
        return Completable.fromAction {
            val item = cartRepository.getCart().items[position]
            cartRepository.setAmount(copyCartItem(item), item.amount + amount)
        }
    }

    /**
     * One unit less; the row goes away when its last unit does.
     */
    open fun decreaseQuantity(position: Int): Completable {
        return Completable.fromAction {
            val item = cartRepository.getCart().items[position]
            cartRepository.setAmount(copyCartItem(item), (item.amount - 1).coerceAtLeast(0))
        }
    }

    /**
     * One unit of [product] less; nothing happens when the product is not in the cart.
     */
    open fun removeItem(product: P): Completable {
        return Completable.defer {
            val position = cartRepository.getCart().items.indexOfFirst { it.product.areProductsSame(product) }
            if (position == -1) Completable.complete() else decreaseQuantity(position)
        }
    }

    /**
     * Removes the whole row of [product].
     */
    open fun deleteItem(product: P): Completable {
        return Completable.fromAction {
            findItem(product)?.let { cartRepository.setAmount(copyCartItem(it), 0) }
        }
    }

    open fun increaseAdditiveProductQuantity(position: Int, amount: Int = 1): Completable {
        return Completable.fromAction {
            val additive = cartRepository.getCart().additives[position]
            val newAmount = (additive.quantity + amount).coerceAtMost(AdditiveProductEntity.MAX_AMOUNT)
            cartRepository.setAdditiveProductAmount(additive, newAmount)
        }
    }

    open fun decreaseAdditiveProductQuantity(position: Int): Completable {
        return Completable.fromAction {
            val additive = cartRepository.getCart().additives[position]
            cartRepository.setAdditiveProductAmount(additive, (additive.quantity - 1).coerceAtLeast(0))
        }
    }

    open fun clearMemoryCart() {
        cartRepository.clearMemoryCart()
    }

    fun refreshCart(): Single<T> = cartRepository.refresh()

    fun cartObservable(): Observable<T> = cartRepository.cartObservable()

    fun cartUpdateInProgressObservable(): Observable<Boolean> = cartRepository.cartUpdateProgressObservable()

    fun cartModificationErrorObservable(): Observable<Throwable> = cartRepository.cartModificationErrorObservable()

    private fun findItem(product: P): C? {
        return cartRepository.getCart().items.firstOrNull { it.product.areProductsSame(product) }
    }
}
