/*
 * Keeps the loaded history in the orders list with the nextPage, hasMore and pageDisposable paging
 * state. loadPage is the only writer of that state, and onLoadMore checks it before asking for
 * more. Repeating an order looks the entity up in orders, or fetches it by number, then
 * repeatOrder sends capped AddProduct modifications to the cart interactor. Going to the menu or
 * pressing back exits the flow router.
 */
package co.jalrovex.tokyo.cart.presentation.orderhistory

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.mapper.OrderHistoryModelMapper
import co.jalrovex.tokyo.cart.presentation.models.OrderModel
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.TkyCartModification
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.cart_core.domain.repository.OrderHistoryRepository
import co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * The user's past orders, newest first, loaded page by page as the list is scrolled. An order can
 * be opened or repeated: its products go to the cart, and when some are sold out the user first
 * chooses whether to add the rest.
 */
class OrderHistoryPresenter @Inject constructor(
    private val router: FlowRouter,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val orderHistoryModelMapper: OrderHistoryModelMapper,
    private val cartInteractor: TkyCartInteractor,
    private val stopListProductModelMapper: StopListProductModelMapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<OrderHistoryView>() {

    /**
     * Entities from every loaded page, which are also searched when an order is repeated by
     * number.
     */
    private val orders = mutableListOf<OrderHistoryItemEntity>()
    /**
     * Advances only after a page loads successfully.
     */
    private var nextPage = FIRST_PAGE
    /**
     * Becomes false once a page comes back empty, and a refresh resets it from page one's result.
     */
    private var hasMore = true
    /**
     * Held apart from disposeOnDestroy so a new load can cancel the running one. onDestroy
     * disposes it by hand.
     */
    private var pageDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPage(refresh = false)
    }

    override fun onDestroy() {
        pageDisposable?.dispose()
        super.onDestroy()
    }

    fun onRefresh() {
        loadPage(refresh = true)
    }

    fun onRetryClicked() {
        loadPage(refresh = false)
    }

    /**
     * The end of the list came into view: the next page is loaded, once at a time.
     */
    fun onLoadMore() {
        // A finished load's disposable reports disposed, so this blocks only while a request is in
        // flight. An empty list is left to the first load and to retry.
        if (!hasMore || pageDisposable?.isDisposed == false || orders.isEmpty()) return
        loadPage(refresh = false)
    }

    fun onOrderClicked(order: OrderModel) {
        viewState.showOrderDetails(order.rawOrderNumber)
    }

    fun onRepeatOrderClicked(order: OrderModel) {
        onRepeatOrderClicked(order.rawOrderNumber)
    }

    /**
     * Sold-out products are announced first, and only the rest is added.
     */
    fun onRepeatOrderClicked(orderNumber: Long) {
        // An order that is not among the loaded pages is ignored.
        val entity = orders.firstOrNull { it.number == orderNumber } ?: return
        // The modal's flag says whether anything is left to add when some products are sold out.
        if (entity.unavailableProducts.isNotEmpty()) {
            viewState.showUnavailableProductsModal(
                StopListedOrderModel(
                    entity.number,
                    !entity.allProductsUnavailable,
                    entity.unavailableProducts.map(stopListProductModelMapper::map)
                )
            )
        } else {
            repeatOrder(entity)
        }
    }

    /**
     * From the stop-list sheet or the order details: only what is in stock goes to the cart.
     */
    fun onAddAvailableProductsClicked(orderNumber: Long) {
        // Orders not held locally, e.g. from the details screen, are fetched by number first.
        val entity = orders.firstOrNull { it.number == orderNumber }
        if (entity != null) {
            repeatOrder(entity)
            return
        }
        orderHistoryRepository.getOrderDetails(orderNumber)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { repeatOrder(it) },
                { error -> errorHandler.proceed(error) { message -> messageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }

    fun onGoToMenuClicked() {
        router.exit()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadPage(refresh: Boolean) {
        // Disposing first lets a refresh cancel a pending load-more, so a stale page never lands.
        pageDisposable?.dispose()
        // A refresh always reloads page 1. Otherwise loading continues, e.g. after pages 1 and 2
        // nextPage is 3.
        val page = if (refresh) FIRST_PAGE else nextPage
        pageDisposable = orderHistoryRepository.getOrderHistory(page)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe {
                // A refresh shows the pull indicator, the first page a full loader, and later
                // pages the list with a loading footer.
                when {
                    refresh -> viewState.showRefreshing(true)
                    page == FIRST_PAGE -> viewState.showLoading()
                    else -> showOrders(isLoadingMore = true)
                }
            }
            .doFinally { viewState.showRefreshing(false) }
            .subscribe(
                { pageOrders ->
                    if (page == FIRST_PAGE) orders.clear()
                    orders.addAll(pageOrders)
                    nextPage = page + 1
                    // An empty page ends paging, so the list's end costs one extra request that
                    // returns nothing.
                    hasMore = pageOrders.isNotEmpty()
                    if (orders.isEmpty()) viewState.showEmptyState() else showOrders(isLoadingMore = false)
                },
                { error ->
                    errorHandler.proceed(error) { message ->
                        if (orders.isEmpty()) {
                            // With nothing loaded, the error replaces the screen and retry starts
                            // again. With a list shown, the list stays without its footer and a
                            // message is shown.
                            viewState.showError(message)
                        } else {
                            showOrders(isLoadingMore = false)
                            messageNotifier.error(message)
                        }
                    }
                }
            )
    }

    private fun showOrders(isLoadingMore: Boolean) {
        viewState.showOrders(orders.map(orderHistoryModelMapper::map), isLoadingMore)
    }

    private fun repeatOrder(order: OrderHistoryItemEntity) {
        // Each quantity is capped at what is in stock, e.g. 5 ordered with 3 available adds 3.
        val modifications = order.availableProducts.map {
            TkyCartModification.AddProduct(
                it.quantity.coerceAtMost(it.product.availableQuantity),
                CartProductEntity(it.product)
            )
        }
        // With nothing available, no cart call is made and no message is shown.
        if (modifications.isEmpty()) return
        cartInteractor.applyModificationsWithResult(modifications)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showRepeatOrderProgress(true) }
            .doFinally { viewState.showRepeatOrderProgress(false) }
            .subscribe(
                { messageNotifier.done(resourceManager.getString(R.string.label_order_history_repeated)) },
                { error -> errorHandler.proceed(error) { message -> messageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
