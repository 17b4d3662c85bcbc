/*
 * Cart repository specialised to this module's product, item and cart entities. Calls that change
 * the cart return the resulting cart as a Single, except clearCart, which only signals completion.
 * Chopsticks state is offered both as a settable property and as an observable.
 */
package co.jalrovex.tokyo.cart_core.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.domain.entities.TkyCartModification

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TkyCartRepository :
        BaseCartRepository<CartProductEntity, CartItemEntity, CartEntity> {

    val chopsticksStateObservable: Observable<ChopsticksState>

    fun getCart(restaurantId: Long): Single<CartEntity>

    fun addProductById(id: Long, amount: Int = 1, isRecommended: Boolean): Single<CartEntity>

    fun clearCart(): Completable

    fun activatePromoCode(coupon: String): Single<CartEntity>

    fun deactivatePromoCode(): Single<CartEntity>

    /**
     * Takes a batch of add-product and set-amount changes and returns a single resulting cart.
     */
    fun applyModificationsWithResult(modifications: List<TkyCartModification>): Single<CartEntity>

    var chopsticksState: ChopsticksState

    var cartToken: String?
}
