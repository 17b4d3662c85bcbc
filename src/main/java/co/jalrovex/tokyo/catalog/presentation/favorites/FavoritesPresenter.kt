/*
 * Moxy presenter that combines three sources into one list: a load of the favorite products, the
 * cart stream for quantities, and the stream of favorite add and remove events. Each source
 * updates its own field and calls render, which maps every product against the current cart items,
 * so a quantity change is redrawn without a reload. Row actions look up the product entity by id
 * in the held list and pass it to the cart actions or the toggle use case. Apart from loading, the
 * list changes only through the events stream.
 */
package co.jalrovex.tokyo.catalog.presentation.favorites

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.catalog.presentation.CatalogCartActions
import co.jalrovex.tokyo.catalog.presentation.mapper.FavoriteProductModelMapper
import co.jalrovex.tokyo.catalog.presentation.model.FavoriteProductModel
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.catalog_core.domain.FavoritesRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.FavoriteEvent
import co.jalrovex.tokyo.catalog_core.domain.usecase.ToggleFavoriteUseCase
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import javax.inject.Inject

/**
 * The user's favorite products with their cart quantities. Products toggled elsewhere (the product
 * card, Tokinder) come and go here too.
 */
class FavoritesPresenter @Inject constructor(
    private val router: FlowRouter,
    private val favoritesRepository: FavoritesRepository,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val cartInteractor: TkyCartInteractor,
    private val cartActions: CatalogCartActions,
    private val catalogAnalyticsInteractor: CatalogAnalyticsInteractor,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<FavoritesView>() {

    private val favoriteProductModelMapper = FavoriteProductModelMapper()

    /**
     * Backs the rows and the entities behind row clicks; load results replace it and favorite
     * events edit it.
     */
    private var products: List<ProductEntity> = emptyList()
    /**
     * The latest cart items, used only to fill in quantities at render.
     */
    private var cartItems: List<CartItemEntity> = emptyList()
    private var isLoading = false
    private var errorText: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Added here and removed in onDestroy, so the part is present only while this presenter
        // exists.
        catalogAnalyticsInteractor.addNavigationPart(ANALYTICS_PART)
        // The load and both streams start together; whichever answers first renders while the
        // other fields still hold their defaults.
        loadFavorites()
        observeCart()
        observeFavoriteEvents()
    }

    override fun onDestroy() {
        catalogAnalyticsInteractor.removeNavigationPart(ANALYTICS_PART)
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadFavorites()
    }

    fun onCatalogClicked() {
        // Leaves favorites the same way back does.
        router.exit()
    }

    fun onProductClicked(product: FavoriteProductModel) {
        viewState.showProductDialog(product.id)
    }

    fun onIncreaseClicked(product: FavoriteProductModel) {
        // A row whose id is no longer in the list, for example after a remove event, is ignored.
        val entity = products.firstOrNull { it.id == product.id } ?: return
        cartActions.increase(entity).disposeOnDestroy()
    }

    fun onDecreaseClicked(product: FavoriteProductModel) {
        val entity = products.firstOrNull { it.id == product.id } ?: return
        cartActions.decrease(entity).disposeOnDestroy()
    }

    /**
     * Removes the product from the favorites; the list drops it when the backend confirms.
     */
    fun onFavoriteToggleClicked(product: FavoriteProductModel) {
        val entity = products.firstOrNull { it.id == product.id } ?: return
        // Success does nothing here, because the removal reaches products through
        // observeFavoriteEvents; a failure only shows a message and the row stays.
        toggleFavoriteUseCase.toggle(entity)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { },
                { error -> errorHandler.proceed(error) { messageNotifier.error(it) } }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadFavorites() {
        favoritesRepository.getFavoritesProducts()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe {
                // Clears any earlier error before the request, so a retry swaps the error state
                // for loading.
                isLoading = true
                errorText = null
                render()
            }
            .doFinally {
                // Runs after either outcome, so the products or the error text are shown with
                // isLoading false; after a failure the earlier products remain.
                isLoading = false
                render()
            }
            .subscribe(
                { products = it },
                { error -> errorHandler.proceed(error) { errorText = it } }
            )
            .disposeOnDestroy()
    }

    private fun observeCart() {
        // Only the item list is kept, and each cart change redraws the quantities.
        cartInteractor.cartObservable()
            .map { cart -> cart.items }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {
                    cartItems = it
                    render()
                },
                { }
            )
            .disposeOnDestroy()
    }

    private fun observeFavoriteEvents() {
        // Events from other screens keep this list in step. An add is appended only if its id is
        // absent, so the same product added twice stays one row; a remove drops every row with
        // that id.
        favoritesRepository.favoriteEventsObservable
            .observeOnUi()
            .subscribe(
                { event ->
                    products = when (event) {
                        is FavoriteEvent.Add ->
                            if (products.any { it.id == event.product.id }) products else products + event.product
                        is FavoriteEvent.Remove -> products.filter { it.id != event.product.id }
                    }
                    render()
                },
                { }
            )
            .disposeOnDestroy()
    }

    private fun render() {
        // Every row is rebuilt from products and cart items on each call, and the loading flag and
        // error text go along with it.
        viewState.showFavorites(
            products.map { favoriteProductModelMapper.map(it, cartItems) },
            isLoading,
            errorText
        )
    }

    companion object {
        /**
         * Navigation part name for analytics; one constant serves both the add and the remove, so
         * the pair always matches.
         */
        private const val ANALYTICS_PART = "Избранное"
    }
}
