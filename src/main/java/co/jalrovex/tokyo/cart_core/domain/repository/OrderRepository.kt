/*
 * Loads delivery details for an address as one RxJava Single; the force-refresh flag defaults to
 * false and the cart token to null.
 */
package co.jalrovex.tokyo.cart_core.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryInfoEntity
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity

import io.reactivex.Single

interface OrderRepository {
    fun getOrderDeliveryInfo(
            address: DeliveryInfoRequestEntity,
            forceRefresh: Boolean = false,
            cartToken: String? = null
    ): Single<OrderDeliveryInfoEntity>
}
