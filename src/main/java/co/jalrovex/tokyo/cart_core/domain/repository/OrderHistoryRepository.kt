package co.jalrovex.tokyo.cart_core.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity

import io.reactivex.Single

/**
 * The user's past orders, newest first.
 */
interface OrderHistoryRepository {

    /**
     * Pages start at 1; an empty page means there are no more orders.
     */
    fun getOrderHistory(page: Int = 1): Single<List<OrderHistoryItemEntity>>

    fun getOrderDetails(orderNumber: Long): Single<OrderHistoryItemEntity>
}
