/*
 * Hosts the filter list in rvFilters and links it to the Moxy presenter both ways: taps in
 * FiltersController go to presenter methods, and the presenter calls showFilters to pass state to
 * the controller for a rebuild and exit to dismiss the sheet.
 */
package co.jalrovex.tokyo.catalog.ui.filters

import android.os.Bundle
import android.view.View

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.DialogCatalogFiltersBinding
import co.jalrovex.tokyo.catalog.presentation.filters.FiltersPresenter
import co.jalrovex.tokyo.catalog.presentation.filters.FiltersView
import co.jalrovex.tokyo.catalog.presentation.model.FilterModel
import co.jalrovex.tokyo.catalog.ui.filters.adapter.FiltersController

import moxy.ktx.moxyPresenter

/**
 * The tag filter sheet of the flow it is opened in; Apply stores the ticked tags and closes it.
 */
class FiltersDialogFragment : BaseBottomDialogFragment<DialogCatalogFiltersBinding>(), FiltersView {

    override val layoutResId: Int = R.layout.dialog_catalog_filters

    override val bindingProvider: (View) -> DialogCatalogFiltersBinding = DialogCatalogFiltersBinding::bind

    /**
     * Resolved from this fragment's scope by moxyPresenter, which keeps the presenter across
     * configuration changes.
     */
    private val presenter by moxyPresenter { scope.getInstance(FiltersPresenter::class.java) }

    /**
     * The arguments are positional and must stay in FiltersController's order: filter, reset,
     * apply, retry.
     */
    private val controller: FiltersController by lazy {
        FiltersController(
            presenter::onFilterClicked,
            presenter::onResetClicked,
            presenter::onApplyClicked,
            presenter::onRetryClicked
        )
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvFilters.setController(controller)
    }

    override fun showFilters(filters: List<FilterModel>, isLoading: Boolean, errorText: String?) {
        // Each call replaces the whole state at once: the list, the loading flag and the error
        // text.
        controller.setFilters(filters, isLoading, errorText)
    }

    override fun exit() {
        dismiss()
    }

    companion object {
        const val TAG = "FiltersDialogFragment"

        fun newInstance(): FiltersDialogFragment = FiltersDialogFragment()
    }
}
