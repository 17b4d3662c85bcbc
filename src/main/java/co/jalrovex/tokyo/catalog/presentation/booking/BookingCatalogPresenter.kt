/*
 * Moxy presenter that reloads the category list whenever the filters repository emits a different
 * set of selected tag ids; retry is the only other trigger. Each load cancels the previous one and
 * updates the loading and error fields around the request. render then sends the categories, the
 * tag count and those flags to the view in one call. A category click stores the category in the
 * filters before navigating, since the products list shows the category selected there.
 */
package co.jalrovex.tokyo.catalog.presentation.booking

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.catalog.navigation.screens.CatalogSearchScreen
import co.jalrovex.tokyo.catalog.navigation.screens.FavoritesScreen
import co.jalrovex.tokyo.catalog.navigation.screens.BookingProductsListScreen
import co.jalrovex.tokyo.catalog.presentation.model.BookingCategoryModel
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetCategoriesUseCase
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * The menu of a booked restaurant: its categories for the selected tags, with search, favorites
 * and the tag filter. Screens opened from here stay in the pre-order flow.
 */
class BookingCatalogPresenter @Inject constructor(
    private val router: FlowRouter,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val filtersRepository: FiltersRepository,
    private val userRepository: UserRepository,
    private val loginCoordinator: CallbackLoginCoordinator,
    private val errorHandler: ErrorHandler
) : BasePresenter<BookingCatalogView>() {

    /**
     * Assigned only on success, so a failed reload still shows the earlier list next to the error
     * text.
     */
    private var categories: List<CategoryEntity> = emptyList()
    private var isLoading = false
    private var errorText: String? = null
    /**
     * Held apart from disposeOnDestroy so that a new load can cancel one that is still running.
     */
    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeTags()
    }

    override fun onDestroy() {
        // Disposed here by hand because the load is not registered with disposeOnDestroy.
        loadDisposable?.dispose()
        super.onDestroy()
    }

    fun onCategoryClicked(categoryId: Long) {
        // The category must be set before navigating, because the booking products list reads it
        // from the shared filters.
        filtersRepository.setCategory(categoryId)
        router.navigateTo(BookingProductsListScreen)
    }

    fun onSearchClicked() {
        router.navigateTo(CatalogSearchScreen)
    }

    fun onFiltersClicked() {
        viewState.showFiltersDialog()
    }

    fun onFavoritesClicked() {
        if (userRepository.isAuthenticated()) {
            router.navigateTo(FavoritesScreen)
        } else {
            // A guest gets the login modal, and the stored callback opens favorites after a
            // successful login, so the tap is not lost.
            loginCoordinator.setLoginSuccessCallback { router.navigateTo(FavoritesScreen) }
            viewState.showLoginModal()
        }
    }

    fun onRetryClicked() {
        loadCategories()
    }

    fun onBackPressed() {
        // Ends the whole pre-order flow, not only this screen.
        router.finishFlow()
    }

    private fun observeTags() {
        // Each emission becomes its list of tag ids, and repeats are dropped, so an emission whose
        // ids equal the last ones (for example [3, 7] after [3, 7]) does not reload.
        filtersRepository.selectedFiltersObservable
            .map { filters -> filters.tags.orEmpty().map { it.id } }
            .distinctUntilChanged()
            .observeOnUi()
            .subscribe({ loadCategories() }, { })
            .disposeOnDestroy()
    }

    private fun loadCategories() {
        // Cancelling the running load keeps an older response from overwriting a newer one.
        loadDisposable?.dispose()
        loadDisposable = getCategoriesUseCase.getCategoriesList()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe {
                // Runs on subscribe, before the request, and clears the last error so that a retry
                // shows only the spinner.
                isLoading = true
                errorText = null
                render()
            }
            .doFinally {
                // Runs after success, failure or disposal; it ends the spinner and draws the
                // result or the error in this one render.
                isLoading = false
                render()
            }
            .subscribe(
                { categories = it },
                { error -> errorHandler.proceed(error) { errorText = it } }
            )
    }

    private fun render() {
        // The tag count is read from the repository's current filters at render time; for example,
        // tags [3, 7] give 2.
        viewState.showCategories(
            categories.map { BookingCategoryModel(it.id, it.name, it.image) },
            filtersRepository.selectedFilters.tags.orEmpty().size,
            isLoading,
            errorText
        )
    }
}
