/*
 * The view side of a Moxy pair. Every edit of the search text and every submit goes to
 * CatalogSearchPresenter.onQueryChanged. The presenter answers through showResults, which passes
 * loading, empty and error state straight to the Epoxy controller. Product taps come back as
 * showProductDialog, which opens the product card.
 */
package co.jalrovex.tokyo.catalog.ui.search

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SearchView

import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.FragmentCatalogSearchBinding
import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog.presentation.search.CatalogSearchPresenter
import co.jalrovex.tokyo.catalog.presentation.search.CatalogSearchView
import co.jalrovex.tokyo.catalog.ui.productcard.ProductCardDialogFragment
import co.jalrovex.tokyo.catalog.ui.search.adapter.CatalogSearchController
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import moxy.ktx.moxyPresenter

/**
 * Product search: results follow the typed text.
 */
class CatalogSearchFragment :
    BaseAnalyticFragment<FragmentCatalogSearchBinding>(R.layout.fragment_catalog_search),
    CatalogSearchView {

    override val bindingProvider: (View) -> FragmentCatalogSearchBinding = FragmentCatalogSearchBinding::bind

    override var analyticScreenName: String = "MainScreen_Search"

    private val presenter by moxyPresenter { scope.getInstance(CatalogSearchPresenter::class.java) }

    /**
     * Arguments are positional, so their order must match the constructor: click, increase,
     * decrease, empty text.
     */
    private val controller: CatalogSearchController by lazy {
        CatalogSearchController(
            presenter::onProductClicked,
            presenter::onIncreaseClicked,
            presenter::onDecreaseClicked,
            getString(R.string.label_catalog_search_empty)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemTopPadding()
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        binding.rvProducts.setController(controller)
        with(binding.searchView) {
            // Keeps the field expanded so the user can type at once, with no search icon to tap
            // first.
            setIconifiedByDefault(false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // The presenter may receive the same text twice, once per keystroke and once
                    // on submit.
                    presenter.onQueryChanged(query)
                    clearFocus()
                    // True marks the submit as handled, so SearchView performs no default action
                    // of its own.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    presenter.onQueryChanged(newText)
                    return true
                }
            })
            // Focus is requested only on first creation, not after the fragment is restored.
            if (savedInstanceState == null) requestFocus()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showResults(products: List<ProductModel>, isLoading: Boolean, isEmpty: Boolean, errorText: String?) {
        // The four values are passed through unchanged; the controller decides which one wins.
        controller.setResults(products, isLoading, isEmpty, errorText)
    }

    override fun showProductDialog(productId: Long) {
        ProductCardDialogFragment.newInstance(productId)
            .show(childFragmentManager, ProductCardDialogFragment.TAG)
    }

    companion object {
        fun newInstance(): CatalogSearchFragment = CatalogSearchFragment()
    }
}
