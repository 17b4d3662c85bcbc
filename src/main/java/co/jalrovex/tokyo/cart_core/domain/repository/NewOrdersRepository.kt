/*
 * Order history lookups returning RxJava Singles: paged lists of new orders and widget orders,
 * each page defaulting to 1, and one order's details by number.
 */
package co.jalrovex.tokyo.cart_core.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity

import io.reactivex.Single

interface NewOrdersRepository {
    fun getNewOrders(page: Int = 1): Single<List<OrderHistoryItemEntity>>
    fun getWidgetOrders(page: Int = 1): Single<List<OrderHistoryItemEntity>>
    fun getNewOrderDetails(orderNumber: Long): Single<OrderHistoryItemEntity>
}
