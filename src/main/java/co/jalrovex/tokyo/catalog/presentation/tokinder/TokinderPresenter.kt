/*
 * Fetches pages of swipe-card products with a random token and appends them to one list.
 * showProducts maps that list, with favorite state and order type, into the view. Favorites load
 * once for an authenticated user. Each heart tap flips the local favorite set at once, then the
 * server reply settles it or a failure rolls it back. The first page uses full-screen progress and
 * error states; later pages use the page loader and a toast. A page that comes back empty ends
 * paging, and with no products at all the empty view is shown.
 */
package co.jalrovex.tokyo.catalog.presentation.tokinder

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.catalog.presentation.CatalogCartActions
import co.jalrovex.tokyo.catalog.presentation.mapper.TokinderProductModelMapper
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.catalog_core.domain.FavoritesRepository
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.ToggleFavoriteUseCase
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.random.Random

/**
 * Swipe cards over the menu: pages of products in a random order that the backend keeps for one
 * [token], so later pages continue the same shuffle. A swipe to the add side puts the product in
 * the cart; the heart toggles it in the favorites.
 */
class TokinderPresenter @Inject constructor(
    private val router: FlowRouter,
    private val catalogInteractor: CatalogInteractor,
    private val cartActions: CatalogCartActions,
    private val favoritesRepository: FavoritesRepository,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val userRepository: UserRepository,
    private val tokinderProductModelMapper: TokinderProductModelMapper,
    private val catalogAnalyticsInteractor: CatalogAnalyticsInteractor,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<TokinderView>() {

    /**
     * Drawn once per presenter from 1 to Int.MAX_VALUE - 1, so every page request of this screen
     * sends the same value.
     */
    private val token = Random.nextInt(1, Int.MAX_VALUE)

    private val products = mutableListOf<ProductEntity>()
    private val favoriteIds = mutableSetOf<Long>()
    private var orderType = OrderType.DELIVERY

    private var nextPage = 1
    private var hasMorePages = true
    /**
     * Non-null and not disposed while a request runs. RxJava marks it disposed once the request
     * ends, which lets loadNextPage start the next one.
     */
    private var pageDisposable: Disposable? = null
    /**
     * Product ids with a favorite request in flight. Repeat taps on the same heart are ignored
     * until it finishes.
     */
    private val favoriteRequests = mutableSetOf<Long>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        catalogAnalyticsInteractor.addNavigationPart(ANALYTICS_PART)
        observeOrderType()
        loadFavorites()
        loadNextPage()
    }

    override fun onDestroy() {
        pageDisposable?.dispose()
        catalogAnalyticsInteractor.removeNavigationPart(ANALYTICS_PART)
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadNextPage()
    }

    /**
     * Does nothing while a page is loading or after the last one.
     */
    fun loadNextPage() {
        if (!hasMorePages || pageDisposable?.isDisposed == false) return
        // An empty list means nothing has loaded yet, so this request uses the full-screen
        // progress and error instead of the page loader.
        val isFirstPage = products.isEmpty()
        pageDisposable = catalogInteractor.getTokinderProducts(token, nextPage)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe {
                // Hides a previous first-page error or empty view before the progress shows.
                if (isFirstPage) {
                    viewState.showEmptyError(false)
                    viewState.showEmptyView(false)
                    viewState.showEmptyProgress(true)
                }
            }
            .doFinally { viewState.showEmptyProgress(false) }
            .subscribe(
                { page ->
                    nextPage++
                    hasMorePages = page.isNotEmpty()
                    // Added as received, without the id check the products list applies.
                    products.addAll(page)
                    showProducts()
                },
                { error ->
                    if (isFirstPage) {
                        // nextPage is unchanged on failure, so onRetryClicked asks for the same
                        // page.
                        viewState.showEmptyError(true)
                    } else {
                        // The page loader stays, so the next bind of it tries again.
                        errorHandler.proceed(error) { messageNotifier.sendToastMessage(it) }
                    }
                }
            )
    }

    fun onAddToCartClicked(position: Int) {
        // A position outside the list is ignored.
        val product = products.getOrNull(position) ?: return
        cartActions.increase(product).disposeOnDestroy()
    }

    /**
     * The heart changes at once and goes back if the request fails; a guest is asked to log in.
     */
    fun onLikeClicked(position: Int) {
        val product = products.getOrNull(position) ?: return
        // A guest gets the login dialog and no local change.
        if (!userRepository.isAuthenticated()) {
            viewState.showLoginDialog()
            return
        }
        // add returns false when a request for this id is already running.
        if (!favoriteRequests.add(product.id)) return
        // Optimistic flip: a product that is not a favorite becomes one, and the reverse.
        setFavorite(product.id, product.id !in favoriteIds)
        toggleFavoriteUseCase.toggle(product)
            .subscribeOnIo()
            .observeOnUi()
            .doFinally { favoriteRequests.remove(product.id) }
            .subscribe(
                { isFavorite -> setFavorite(product.id, isFavorite) },
                { error ->
                    setFavorite(product.id, product.id !in favoriteIds)
                    // The line above flips the set back to its state before the tap. InvalidToken
                    // opens the login dialog instead of an error message.
                    if (error is InvalidToken) {
                        viewState.showLoginDialog()
                    } else {
                        errorHandler.proceed(error) { messageNotifier.error(it) }
                    }
                }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun setFavorite(productId: Long, isFavorite: Boolean) {
        // Each change re-renders the whole list.
        if (isFavorite) favoriteIds.add(productId) else favoriteIds.remove(productId)
        showProducts()
    }

    private fun showProducts() {
        // The empty view needs both no products and paging ended, which happens when the first
        // page comes back empty.
        if (products.isEmpty() && !hasMorePages) {
            viewState.showProducts(false)
            viewState.showPageProgress(false)
            viewState.showEmptyView(true)
            return
        }
        viewState.showEmptyView(false)
        viewState.setProducts(
            products.map { tokinderProductModelMapper.map(it, it.id in favoriteIds, orderType) }
        )
        // The trailing page loader stays while another page may follow.
        viewState.showPageProgress(hasMorePages)
        viewState.showProducts(true)
    }

    private fun observeOrderType() {
        catalogInteractor.getCatalogTypeObservable()
            .observeOnUi()
            .subscribe(
                {
                    orderType = it
                    // Before the first page there is nothing to re-render.
                    if (products.isNotEmpty()) showProducts()
                },
                { }
            )
            .disposeOnDestroy()
    }

    private fun loadFavorites() {
        if (!userRepository.isAuthenticated()) return
        // A failed favorites load counts as no favorites, so the hearts start empty and no error
        // is shown.
        favoritesRepository.getFavoritesProducts()
            .onErrorResumeNext { Single.just(emptyList()) }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { favorites ->
                favoriteIds.addAll(favorites.map { it.id })
                if (products.isNotEmpty()) showProducts()
            }
            .disposeOnDestroy()
    }

    companion object {
        private const val ANALYTICS_PART = "Токиндер"
    }
}
