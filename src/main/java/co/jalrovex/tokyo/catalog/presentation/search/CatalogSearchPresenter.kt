/*
 * Turns text passed to onQueryChanged into product searches and renders results, loading state, an
 * empty flag and error text together with the current cart. Queries are trimmed and repeats
 * dropped, then each waits 400 ms of quiet. doOnNext then resets the state, and switchMap starts a
 * request, cancelling any request still running for an older query. A failed request becomes a
 * Failed result, so the query stream keeps working after errors. Cart items and order type arrive
 * separately and only change how rows are mapped.
 */
package co.jalrovex.tokyo.catalog.presentation.search

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.catalog.presentation.CatalogCartActions
import co.jalrovex.tokyo.catalog.presentation.mapper.ProductModelMapper
import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetProductsUseCase
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Finds products by the typed text among all the menu's categories. A new query is sent once the
 * typing pauses; blank text shows nothing.
 */
class CatalogSearchPresenter @Inject constructor(
    private val router: FlowRouter,
    private val getProductsUseCase: GetProductsUseCase,
    private val catalogInteractor: CatalogInteractor,
    private val cartInteractor: TkyCartInteractor,
    private val cartActions: CatalogCartActions,
    private val productModelMapper: ProductModelMapper,
    private val catalogAnalyticsInteractor: CatalogAnalyticsInteractor,
    private val errorHandler: ErrorHandler
) : BasePresenter<CatalogSearchView>() {

    /**
     * Seeded with an empty string, which after the debounce renders the blank state once.
     */
    private val querySubject = BehaviorSubject.createDefault("")

    private var products: List<ProductEntity> = emptyList()
    private var isLoading = false
    private var errorText: String? = null
    /**
     * True once a result arrived for a non-empty query. Reset when the query is cleared, so
     * nothing-found is never shown for blank text.
     */
    private var searched = false
    private var cartItems: List<CartItemEntity> = emptyList()
    private var orderType = OrderType.DELIVERY

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        catalogAnalyticsInteractor.addNavigationPart(ANALYTICS_PART)
        observeQuery()
        observeCart()
    }

    override fun onDestroy() {
        // The subscriptions go through disposeOnDestroy, so only the analytics part is removed
        // here.
        catalogAnalyticsInteractor.removeNavigationPart(ANALYTICS_PART)
        super.onDestroy()
    }

    fun onQueryChanged(query: String) {
        // Trimming makes "pizza " and "pizza" one query for distinctUntilChanged.
        querySubject.onNext(query.trim())
    }

    fun onProductClicked(product: ProductModel) {
        viewState.showProductDialog(product.id)
    }

    fun onIncreaseClicked(product: ProductModel) {
        // Cart actions need the entity. A product not in the current results is ignored.
        val entity = products.firstOrNull { it.id == product.id } ?: return
        cartActions.increase(entity).disposeOnDestroy()
    }

    fun onDecreaseClicked(product: ProductModel) {
        val entity = products.firstOrNull { it.id == product.id } ?: return
        cartActions.decrease(entity).disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun observeQuery() {
        querySubject
            .distinctUntilChanged()
            .debounce(SEARCH_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .observeOnUi()
            .doOnNext { query ->
                errorText = null
                // Runs on the UI thread after the debounce. A non-empty query shows the loader
                // while earlier results stay until new ones arrive.
                isLoading = query.isNotEmpty()
                if (query.isEmpty()) {
                    products = emptyList()
                    searched = false
                }
                render()
            }
            .switchMap { query ->
                if (query.isEmpty()) {
                    // An empty query emits nothing, but switchMap still drops the previous
                    // request, so a late result cannot refill a cleared list.
                    Observable.empty<SearchResult>()
                } else {
                    // Category and page are null; only the text is passed.
                    getProductsUseCase.getProducts(null, null, query)
                        .map<SearchResult> { SearchResult.Found(it) }
                        .onErrorReturn { SearchResult.Failed(it) }
                        .subscribeOnIo()
                        .toObservable()
                }
            }
            .observeOnUi()
            .subscribe(
                { result ->
                    isLoading = false
                    // Set on failure as well. render shows the empty flag only while there is no
                    // error text.
                    searched = true
                    when (result) {
                        is SearchResult.Found -> products = result.products
                        is SearchResult.Failed -> {
                            products = emptyList()
                            errorHandler.proceed(result.error) { errorText = it }
                        }
                    }
                    render()
                },
                { }
            )
            .disposeOnDestroy()
    }

    private fun observeCart() {
        Observable
            .combineLatest(
                cartInteractor.cartObservable().map { cart -> cart.items },
                catalogInteractor.getCatalogTypeObservable(),
                BiFunction { items: List<CartItemEntity>, type: OrderType -> items to type }
            )
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { (items, type) ->
                    cartItems = items
                    // Rows are re-mapped on every cart or order type change without searching
                    // again.
                    orderType = type
                    render()
                },
                { }
            )
            .disposeOnDestroy()
    }

    private fun render() {
        // The empty flag needs a result that came back with no products and no error text. Blank
        // text never shows it because searched is false.
        viewState.showResults(
            products.map { productModelMapper.map(it, cartItems, orderType) },
            isLoading,
            searched && products.isEmpty() && errorText == null,
            errorText
        )
    }

    /**
     * Success and failure become values, so onErrorReturn keeps the switchMap stream alive.
     */
    private sealed class SearchResult {
        class Found(val products: List<ProductEntity>) : SearchResult()
        class Failed(val error: Throwable) : SearchResult()
    }

    companion object {
        private const val SEARCH_DELAY_MILLIS = 400L
        private const val ANALYTICS_PART = "Поиск"
    }
}
