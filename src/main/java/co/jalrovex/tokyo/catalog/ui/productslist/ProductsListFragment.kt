/*
 * The view side of a Moxy pair. User actions go to ProductsListPresenter, which calls back
 * setTabs, showList and the dialog methods. installModules can replace the categories source in
 * the fragment's Toothpick scope. The presenter is taken from that same scope, so the replacement
 * decides which categories it loads. The Epoxy controller is built lazily from presenter method
 * references and receives each ProductsListModel whole. Tab selection runs one way only:
 * updatingTabs keeps selections made on the presenter's behalf from echoing back as user
 * selections.
 */
package co.jalrovex.tokyo.catalog.ui.productslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf

import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.FragmentProductsListBinding
import co.jalrovex.tokyo.catalog.databinding.TabProductCategoryBinding
import co.jalrovex.tokyo.catalog.presentation.productslist.ProductsListModel
import co.jalrovex.tokyo.catalog.presentation.productslist.ProductsListPresenter
import co.jalrovex.tokyo.catalog.presentation.productslist.ProductsListView
import co.jalrovex.tokyo.catalog.ui.filters.FiltersDialogFragment
import co.jalrovex.tokyo.catalog.ui.productcard.ProductCardDialogFragment
import co.jalrovex.tokyo.catalog.ui.productslist.adapter.ProductsListController
import co.jalrovex.tokyo.catalog.ui.sorttype.SortTypeDialogFragment
import co.jalrovex.tokyo.catalog_core.domain.interactor.PreorderCatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetCategoriesUseCase
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import com.google.android.material.tabs.TabLayout

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * The products of the selected category with a tab per category. In a booking's pre-order flow
 * (isBooking) the categories come from the booked restaurant's menu.
 */
class ProductsListFragment :
    BaseAnalyticFragment<FragmentProductsListBinding>(R.layout.fragment_products_list),
    ProductsListView {

    /**
     * Turns the inflated root into the generated binding used by binding.
     */
    override val bindingProvider: (View) -> FragmentProductsListBinding = FragmentProductsListBinding::bind

    /**
     * Name under which analytics records this screen.
     */
    override var analyticScreenName: String = "MainScreen_ProductsList"

    /**
     * Resolved from the fragment's scope, so the binding added in installModules reaches the
     * presenter.
     */
    private val presenter by moxyPresenter { scope.getInstance(ProductsListPresenter::class.java) }

    /**
     * Lazy because getString needs an attached fragment; the first access happens in
     * onViewCreated.
     */
    private val controller: ProductsListController by lazy {
        ProductsListController(
            onSortClicked = presenter::onSortClicked,
            onRemoveTagClicked = presenter::onRemoveTagClicked,
            onProductClicked = presenter::onProductClicked,
            onIncreaseClicked = presenter::onIncreaseClicked,
            onDecreaseClicked = presenter::onDecreaseClicked,
            onAgeConfirmed = presenter::onAgeConfirmed,
            onAgeCancelled = presenter::onAgeCancelled,
            onLoadNextPage = presenter::loadNextPage,
            onRetryClicked = presenter::onRetryClicked,
            emptyText = getString(R.string.label_products_list_empty)
        )
    }

    // Set while tabs are filled in from the presenter, so that selection is not reported back.
    private var updatingTabs = false

    /**
     * The tab names last drawn, compared against each setTabs call to skip rebuilding identical
     * tabs.
     */
    private var tabNames: List<String> = emptyList()

    /**
     * requireArguments throws if the fragment has no arguments; newInstance always sets them.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        if (requireArguments().getBoolean(ARG_IS_BOOKING)) {
            scope.installModules(object : Module() {
                init {
                    // In the booking flow, anything in this scope that asks for
                    // GetCategoriesUseCase gets PreorderCatalogInteractor.
                    bind(GetCategoriesUseCase::class.java).to(PreorderCatalogInteractor::class.java)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view has an empty TabLayout, so the old names must not match or setTabs
        // would skip drawing the tabs.
        tabNames = emptyList()
        binding.toolbar.addSystemTopPadding()
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        binding.ivFilter.setOnClickListener { presenter.onFiltersClicked() }
        binding.rvProducts.setController(controller)
        // Only onTabSelected is forwarded; reselecting the current tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Programmatic selections inside setTabs are dropped here, so the presenter hears
                // only user taps.
                if (!updatingTabs) presenter.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.cartWidget.init(this)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun setTabs(tabs: List<String>, selectedIndex: Int) {
        // Raised before addTab(…, true) and select(), since both fire onTabSelected synchronously.
        updatingTabs = true
        with(binding.tabLayout) {
            // The tabs are made again only when the categories change; otherwise only the
            // selection moves.
            if (tabs != tabNames) {
                tabNames = tabs
                removeAllTabs()
                tabs.forEachIndexed { index, name ->
                    val tabView = TabProductCategoryBinding.inflate(LayoutInflater.from(context), this, false)
                    tabView.tvTabName.text = name
                    addTab(newTab().setCustomView(tabView.root), index == selectedIndex)
                }
            } else if (selectedTabPosition != selectedIndex) {
                // getTabAt returns null for an index out of range, so a bad index selects nothing.
                getTabAt(selectedIndex)?.select()
            }
            // tab.view.left is read inside post, after layout, when newly added tabs have their
            // real positions.
            getTabAt(selectedIndex)?.let { tab -> post { smoothScrollTo(tab.view.left, 0) } }
        }
        // Lowered only after every programmatic change, so the next user tap is reported.
        updatingTabs = false
        // With an out-of-range index, e.g. 3 of 2 tabs, getOrNull gives null and the title becomes
        // "".
        binding.toolbar.title = tabs.getOrNull(selectedIndex).orEmpty()
    }

    override fun showList(model: ProductsListModel) {
        // The whole model is replaced; the controller rebuilds every row from it.
        controller.setModel(model)
    }

    override fun showProductDialog(productId: Long) {
        // Shown through childFragmentManager with a fixed tag, as are the sort and filter dialogs.
        ProductCardDialogFragment.newInstance(productId)
            .show(childFragmentManager, ProductCardDialogFragment.TAG)
    }

    override fun showSortTypeDialog() {
        SortTypeDialogFragment.newInstance().show(childFragmentManager, SortTypeDialogFragment.TAG)
    }

    override fun showFiltersDialog() {
        FiltersDialogFragment.newInstance().show(childFragmentManager, FiltersDialogFragment.TAG)
    }

    companion object {
        private const val ARG_IS_BOOKING = "is_booking"

        /**
         * The only place that sets ARG_IS_BOOKING, which installModules reads.
         */
        fun newInstance(isBooking: Boolean): ProductsListFragment = ProductsListFragment().apply {
            arguments = bundleOf(ARG_IS_BOOKING to isBooking)
        }
    }
}
