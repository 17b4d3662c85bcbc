/*
 * Copies a created order's id and payment page URL from the server answer into
 * OrderCreateResultEntity, with no conversion.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.OrderCreateResultNetworkModel
import co.jalrovex.tokyo.cart.domain.entities.OrderCreateResultEntity

import javax.inject.Inject

class OrderCreateResultEntityMapper @Inject constructor() {

    fun map(result: OrderCreateResultNetworkModel): OrderCreateResultEntity {
        return OrderCreateResultEntity(
            orderId = result.orderId,
            paymentPageUrl = result.paymentPageUrl
        )
    }
}
