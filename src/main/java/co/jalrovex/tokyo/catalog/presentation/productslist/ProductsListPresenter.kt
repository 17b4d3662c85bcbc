/*
 * Shows products for the category stored in the shared FiltersRepository, page by page, and
 * rebuilds a single ProductsListModel after every state change. Categories load first. After that,
 * each change of category, sort mode or tag ids seen by observeFilters resets paging through
 * reloadProducts. loadNextPage then appends pages until one comes back empty. Cart items and the
 * catalog order type are combined separately and affect only how rows are mapped.
 */
package co.jalrovex.tokyo.catalog.presentation.productslist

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
import co.jalrovex.tokyo.catalog.presentation.model.SortModeFormatter
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.FiltersEntity
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetCategoriesUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetProductsUseCase
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * The products of the flow's selected category, page by page, in its sort mode and tags. An
 * age-restricted category shows its products only after the user confirms their age.
 */
class ProductsListPresenter @Inject constructor(
    private val router: FlowRouter,
    private val getProductsUseCase: GetProductsUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val filtersRepository: FiltersRepository,
    private val catalogInteractor: CatalogInteractor,
    private val cartInteractor: TkyCartInteractor,
    private val cartActions: CatalogCartActions,
    private val productModelMapper: ProductModelMapper,
    private val sortModeFormatter: SortModeFormatter,
    private val catalogAnalyticsInteractor: CatalogAnalyticsInteractor,
    private val errorHandler: ErrorHandler
) : BasePresenter<ProductsListView>() {

    /**
     * Empty until loadCategories succeeds. onRetryClicked and observeFilters treat an empty list
     * as categories not loaded yet.
     */
    private var categories: List<CategoryEntity> = emptyList()
    /**
     * Never cleared, so returning to a confirmed category during this presenter's life does not
     * ask again.
     */
    private val ageConfirmedCategories = mutableSetOf<Long>()

    private val products = mutableListOf<ProductEntity>()
    private var nextPage = 1
    /**
     * Starts false, so loadNextPage does nothing until reloadProducts sets it. Becomes false once
     * a page arrives empty.
     */
    private var hasMorePages = false
    private var isLoading = false
    private var errorText: String? = null
    /**
     * Only the current page request. reloadProducts disposes it so a page for the old filters
     * cannot be appended.
     */
    private var pageDisposable: Disposable? = null

    private var cartProducts: ProductsInCart = ProductsInCart(emptyList(), OrderType.DELIVERY)

    /**
     * Null while categories are not loaded or when the stored id is not among them.
     * isAgeConfirmationNeeded is then false.
     */
    private val selectedCategory: CategoryEntity?
        get() = categories.firstOrNull { it.id == filtersRepository.selectedFilters.categoryId }

    private val isAgeConfirmationNeeded: Boolean
        get() = selectedCategory?.let { it.isAgeRestricted && it.id !in ageConfirmedCategories } ?: false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Adds this screen to the analytics navigation path; onDestroy removes it.
        catalogAnalyticsInteractor.addNavigationPart(ANALYTICS_PART)
        loadCategories()
        observeFilters()
        observeCart()
    }

    override fun onDestroy() {
        // Disposed by hand because page requests are not registered with disposeOnDestroy.
        pageDisposable?.dispose()
        catalogAnalyticsInteractor.removeNavigationPart(ANALYTICS_PART)
        super.onDestroy()
    }

    fun onTabSelected(index: Int) {
        // An index outside the loaded tabs is ignored. Choosing the current category stores
        // nothing, so paging is not restarted.
        val category = categories.getOrNull(index) ?: return
        if (category.id != filtersRepository.selectedFilters.categoryId) {
            filtersRepository.setCategory(category.id)
        }
    }

    fun onSortClicked() {
        viewState.showSortTypeDialog()
    }

    fun onFiltersClicked() {
        viewState.showFiltersDialog()
    }

    fun onRemoveTagClicked(tag: TagEntity) {
        val tags = filtersRepository.selectedFilters.tags.orEmpty().filter { it.id != tag.id }
        // Removing the last tag stores null instead of an empty list. Either way the tag ids
        // change, so observeFilters reloads.
        filtersRepository.setTags(tags.ifEmpty { null })
    }

    fun onProductClicked(product: ProductModel) {
        viewState.showProductDialog(product.id)
    }

    fun onIncreaseClicked(product: ProductModel) {
        // Cart actions need the entity. A product no longer in the loaded list is ignored.
        val entity = products.firstOrNull { it.id == product.id } ?: return
        cartActions.increase(entity).disposeOnDestroy()
    }

    fun onDecreaseClicked(product: ProductModel) {
        val entity = products.firstOrNull { it.id == product.id } ?: return
        cartActions.decrease(entity).disposeOnDestroy()
    }

    fun onAgeConfirmed() {
        // Records the category, then restarts paging so the age check in loadNextPage now passes.
        selectedCategory?.let { ageConfirmedCategories.add(it.id) }
        reloadProducts()
    }

    fun onAgeCancelled() {
        router.exit()
    }

    fun onRetryClicked() {
        // After a failed category load, categories are requested again. Otherwise the failed page
        // is requested again, since nextPage only advances on success.
        if (categories.isEmpty()) loadCategories() else loadNextPage()
    }

    /**
     * Called when the end of the list is shown.
     */
    fun loadNextPage() {
        // Blocks overlapping requests, paging past an empty page, and loading a category still
        // awaiting age confirmation.
        if (isLoading || !hasMorePages || isAgeConfirmationNeeded) return
        val filters = filtersRepository.selectedFilters
        isLoading = true
        errorText = null
        render()
        pageDisposable = getProductsUseCase
            .getProducts(filters.categoryId, nextPage, null, true)
            .subscribeOnIo()
            .observeOnUi()
            .doFinally {
                // Also runs when reloadProducts disposes the request, so the loader is cleared and
                // the latest page or error is shown.
                isLoading = false
                render()
            }
            .subscribe(
                { page ->
                    nextPage++
                    hasMorePages = page.isNotEmpty()
                    // Adds only ids not already loaded. Example: with 5 and 6 shown, a page of 6
                    // and 7 appends only 7.
                    products.addAll(page.filter { new -> products.none { it.id == new.id } })
                },
                { error ->
                    errorHandler.proceed(error) { errorText = it }
                }
            )
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadCategories() {
        getCategoriesUseCase.getCategoriesList()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { loaded ->
                    categories = loaded
                    // If the stored id is missing, setting the first category makes observeFilters
                    // show the tabs and reload. Otherwise that is done here directly. An empty
                    // list takes the else branch: tabs are empty with index -1, and products are
                    // still requested for the stored id.
                    val selectedId = filtersRepository.selectedFilters.categoryId
                    if (loaded.isNotEmpty() && loaded.none { it.id == selectedId }) {
                        // Opened without a category: the first one is shown, and the filters
                        // observer reloads for it.
                        filtersRepository.setCategory(loaded.first().id)
                    } else {
                        showTabs()
                        reloadProducts()
                    }
                },
                { error ->
                    errorHandler.proceed(error) { errorText = it }
                    // Only the error text is rendered. Categories stay empty, so onRetryClicked
                    // loads them again.
                    render()
                }
            )
            .disposeOnDestroy()
    }

    private fun showTabs() {
        // -1 when the stored id is not among the categories.
        val selectedIndex = categories.indexOfFirst { it.id == filtersRepository.selectedFilters.categoryId }
        viewState.setTabs(categories.map { it.name }, selectedIndex)
    }

    /**
     * Filter changes that alter the list (category, sort mode, tags) start it again from the first
     * page.
     */
    private fun observeFilters() {
        // FiltersKey keeps only category, sort mode and tag ids, so other filter fields do not
        // restart the list. skip(1) drops the first key received and leaves the initial load to
        // loadCategories.
        filtersRepository.selectedFiltersObservable
            .map { FiltersKey(it) }
            .distinctUntilChanged()
            .skip(1)
            .observeOnUi()
            .subscribe(
                {
                    // Changes before categories load are ignored. loadCategories reads the current
                    // filters when it finishes.
                    if (categories.isNotEmpty()) {
                        showTabs()
                        reloadProducts()
                    }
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
                BiFunction { items: List<CartItemEntity>, orderType: OrderType ->
                    ProductsInCart(items, orderType)
                }
            )
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {
                    // Rows are re-rendered with new quantities and order type without fetching
                    // products again.
                    cartProducts = it
                    render()
                },
                { }
            )
            .disposeOnDestroy()
    }

    private fun reloadProducts() {
        // isLoading is reset here as well because loadNextPage refuses to start while it is true.
        pageDisposable?.dispose()
        isLoading = false
        products.clear()
        nextPage = 1
        hasMorePages = true
        errorText = null
        // For an unconfirmed age-restricted category, only the confirmation is rendered, with an
        // empty list and no request.
        if (isAgeConfirmationNeeded) render() else loadNextPage()
    }

    private fun render() {
        val filters = filtersRepository.selectedFilters
        viewState.showList(
            ProductsListModel(
                sortMode = sortModeFormatter.format(filters.sortMode),
                tags = filters.tags.orEmpty(),
                description = selectedCategory?.description?.takeIf { it.isNotBlank() },
                products = products.map {
                    productModelMapper.map(it, cartProducts.items, cartProducts.orderType)
                },
                showAgeRestriction = isAgeConfirmationNeeded,
                isLoading = isLoading,
                hasMorePages = hasMorePages && errorText == null,
                errorText = errorText
            )
        )
    }

    /**
     * Data class equality makes distinctUntilChanged compare only these three values. Null tags
     * and empty tags both give an empty id list.
     */
    private data class FiltersKey(val categoryId: Long?, val sortMode: Any, val tagIds: List<Long>) {
        constructor(filters: FiltersEntity) : this(
            filters.categoryId,
            filters.sortMode,
            filters.tags.orEmpty().map { it.id }
        )
    }

    /**
     * Keeps the latest cart items and order type together for render.
     */
    private class ProductsInCart(
        val items: List<CartItemEntity>,
        val orderType: OrderType
    )

    companion object {
        private const val ANALYTICS_PART = "Список товаров"
    }
}
