/*
 * Serves both order history and in-progress orders from OrderApi. Each call is subscribed on the
 * IO scheduler, and every network item is mapped by OrderHistoryItemMapper. Paged calls pass the
 * page number through unchanged and return one page as a list. Nothing is cached, so every call
 * reaches the server.
 */
package co.jalrovex.tokyo.cart.data

import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tokyo.cart.data.remote.api.OrderApi
import co.jalrovex.tokyo.cart.data.remote.mapper.OrderHistoryItemMapper
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository
import co.jalrovex.tokyo.cart_core.domain.repository.OrderHistoryRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * The user's orders from the server: the whole history page by page, the orders still in
 * progress, the ones the catalog widget shows, and one order's details.
 */
internal class OrderHistoryDataRepository @Inject constructor(
    private val orderApi: OrderApi,
    private val orderHistoryItemMapper: OrderHistoryItemMapper
) : OrderHistoryRepository, NewOrdersRepository {

    /**
     * Each network order becomes one entity, keeping the server's order within the page.
     */
    override fun getOrderHistory(page: Int): Single<List<OrderHistoryItemEntity>> =
        orderApi.getOrders(page)
            .subscribeOnIo()
            .map { orders -> orders.map(orderHistoryItemMapper::map) }

    override fun getOrderDetails(orderNumber: Long): Single<OrderHistoryItemEntity> =
        orderApi.getOrder(orderNumber)
            .subscribeOnIo()
            .map(orderHistoryItemMapper::map)

    override fun getNewOrders(page: Int): Single<List<OrderHistoryItemEntity>> =
        orderApi.getNewOrders(page)
            .subscribeOnIo()
            .map { orders -> orders.map(orderHistoryItemMapper::map) }

    override fun getWidgetOrders(page: Int): Single<List<OrderHistoryItemEntity>> =
        orderApi.getWidgetOrders(page)
            .subscribeOnIo()
            .map { orders -> orders.map(orderHistoryItemMapper::map) }

    /**
     * In-progress order details use the same endpoint and mapping as the details of any order.
     */
    override fun getNewOrderDetails(orderNumber: Long): Single<OrderHistoryItemEntity> =
        getOrderDetails(orderNumber)
}
