/*
 * Hosts the booking catalog presenter in a Moxy fragment and shows its state through a controller
 * laid out as a grid. installModules binds the categories use case to the pre-order catalog
 * interactor in this fragment's scope and shares one login coordinator instance. The controller
 * forwards search, favorites, filters, category and retry taps straight to presenter methods.
 * showCategories hands it the presenter's whole state in one call.
 */
package co.jalrovex.tokyo.catalog.ui.booking

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.FragmentBookingSearchBinding
import co.jalrovex.tokyo.catalog.presentation.booking.BookingCatalogPresenter
import co.jalrovex.tokyo.catalog.presentation.booking.BookingCatalogView
import co.jalrovex.tokyo.catalog.presentation.model.BookingCategoryModel
import co.jalrovex.tokyo.catalog.ui.booking.adapter.BookingCatalogController
import co.jalrovex.tokyo.catalog.ui.filters.FiltersDialogFragment
import co.jalrovex.tokyo.catalog_core.domain.interactor.PreorderCatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetCategoriesUseCase
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * The first screen of a booking's pre-order flow: the booked restaurant's categories.
 */
class BookingCatalogFragment :
    BaseAnalyticFragment<FragmentBookingSearchBinding>(R.layout.fragment_booking_search),
    BookingCatalogView {

    override val bindingProvider: (View) -> FragmentBookingSearchBinding = FragmentBookingSearchBinding::bind

    override var analyticScreenName: String = "Booking_Catalog"

    /**
     * Resolved from this fragment's Toothpick scope, so it sees the bindings from installModules.
     */
    private val presenter by moxyPresenter { scope.getInstance(BookingCatalogPresenter::class.java) }

    /**
     * Lazy: the bound references read the presenter only when the controller is first used, in
     * onViewCreated.
     */
    private val controller: BookingCatalogController by lazy {
        BookingCatalogController(
            presenter::onSearchClicked,
            presenter::onFavoritesClicked,
            presenter::onFiltersClicked,
            presenter::onCategoryClicked,
            presenter::onRetryClicked
        )
    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                // Any injection of GetCategoriesUseCase in this scope gets the pre-order
                // interactor.
                bind(GetCategoriesUseCase::class.java).to(PreorderCatalogInteractor::class.java)
                // One coordinator for the presenter and the login sheet: favorites open after a login.
                val coordinator = CallbackLoginCoordinator()
                // Bound under both types to one instance, so code asking for either type reaches
                // the same object.
                bind(LoginCodeCoordinator::class.java).toInstance(coordinator)
                bind(CallbackLoginCoordinator::class.java).toInstance(coordinator)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        // The controller and the grid share one span count, and the controller's span lookup
        // decides how many columns each item takes.
        controller.spanCount = BookingCatalogController.SPAN_COUNT
        binding.rvCategory.layoutManager = GridLayoutManager(requireContext(), BookingCatalogController.SPAN_COUNT).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        binding.rvCategory.setController(controller)
    }

    /**
     * System back goes through the presenter, like the toolbar arrow.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showCategories(
        categories: List<BookingCategoryModel>,
        selectedFiltersCount: Int,
        isLoading: Boolean,
        errorText: String?
    ) {
        controller.setCategories(categories, selectedFiltersCount, isLoading, errorText)
    }

    override fun showFiltersDialog() {
        FiltersDialogFragment.newInstance().show(childFragmentManager, FiltersDialogFragment.TAG)
    }

    override fun showLoginModal() {
        LoginPhoneFragment.newInstance(false).show(childFragmentManager, LoginPhoneFragment.TAG)
    }

    companion object {
        fun newInstance(): BookingCatalogFragment = BookingCatalogFragment()
    }
}
