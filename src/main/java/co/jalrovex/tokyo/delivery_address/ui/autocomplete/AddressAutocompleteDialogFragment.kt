/*
 * Shows a bottom sheet that searches streets as the user types: every query change goes to the
 * presenter, whose results replace the rows of AutocompleteController. Tapping a row hands the
 * suggestion to the parent fragment, if it implements AutocompleteCallback, and then dismisses the
 * sheet.
 */
package co.jalrovex.tokyo.delivery_address.ui.autocomplete

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.databinding.DialogAddressAutocompleteBinding
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import co.jalrovex.tokyo.delivery_address.presentation.autocomplete.AddressAutocompletePresenter
import co.jalrovex.tokyo.delivery_address.presentation.autocomplete.AddressAutocompleteView
import co.jalrovex.tokyo.delivery_address.presentation.models.SearchResult
import co.jalrovex.tokyo.delivery_address.ui.autocomplete.adapter.AutocompleteController
import moxy.ktx.moxyPresenter

/**
 * The street search of the address screens: suggestions for the typed street; a picked one goes
 * to the parent fragment's [AutocompleteCallback] and the sheet closes.
 */
class AddressAutocompleteDialogFragment :
    BaseBottomDialogFragment<DialogAddressAutocompleteBinding>(),
    AddressAutocompleteView {

    /**
     * The parent fragment must implement this; otherwise a picked suggestion is dropped, yet the
     * sheet still closes.
     */
    interface AutocompleteCallback {
        fun onAddressSelected(address: AddressSearchResultEntity.Autocomplete)
    }

    override val layoutResId: Int = R.layout.dialog_address_autocomplete

    override val bindingProvider: (View) -> DialogAddressAutocompleteBinding =
        DialogAddressAutocompleteBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private val presenter by moxyPresenter { scope.getInstance(AddressAutocompletePresenter::class.java) }

    private val controller = AutocompleteController { address ->
        (parentFragment as? AutocompleteCallback)?.onAddressSelected(address)
        dismiss()
    }

    companion object {
        private const val EXTRA_STREET = "street"

        /**
         * The street becomes the initial query, which also starts the first search.
         */
        fun newInstance(street: String): AddressAutocompleteDialogFragment =
            AddressAutocompleteDialogFragment().apply {
                arguments = bundleOf(EXTRA_STREET to street)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvResults.setController(controller)
        binding.btnCancel.setOnClickListener { dismiss() }
        // Submitting and every edit trigger the same search; returning true marks the event as
        // handled, so SearchView does not run its own submit handling.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.onQueryChanged(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.onQueryChanged(newText.orEmpty())
                return true
            }
        })
        // Set after the listener is attached, so the prefilled street reaches the presenter;
        // skipped on recreation so the restored text is not replaced by the argument.
        if (savedInstanceState == null) {
            binding.searchView.setQuery(arguments?.getString(EXTRA_STREET).orEmpty(), false)
        }
        // Expands the search field and requests the keyboard so the user can start typing at once.
        binding.searchView.isIconified = false
        showKeyboard(binding.searchView)
    }

    override fun showResult(result: SearchResult) {
        // An empty query and a failed search both clear the list; no error is shown to the user.
        controller.results = when (result) {
            is SearchResult.Success -> result.result
            SearchResult.EmptyQuery, is SearchResult.Error -> emptyList()
        }
    }
}
