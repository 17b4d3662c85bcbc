/*
 * Bottom sheet dialog that shows the current sort mode from FiltersRepository as a checked radio
 * button and writes the user's pick back. The repository is resolved lazily from scope, on first
 * use in onViewCreated. Choosing any radio button stores the matching mode and closes the dialog
 * in one step.
 */
package co.jalrovex.tokyo.catalog.ui.sorttype

import android.os.Bundle
import android.view.View

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.DialogSortTypeBinding
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.SortMode

class SortTypeDialogFragment : BaseBottomDialogFragment<DialogSortTypeBinding>() {

    private val filtersRepository by lazy { scope.getInstance(FiltersRepository::class.java) }
    override val layoutResId = R.layout.dialog_sort_type
    override val bindingProvider: (View) -> DialogSortTypeBinding = DialogSortTypeBinding::bind

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listener is attached, so pre-checking a button doesn't call setSortMode
        // or dismiss. Other sort modes leave every button unchecked.
        when (filtersRepository.selectedFilters.sortMode) {
            SortMode.POPULARITY_DESC -> binding.rbPopularity.isChecked = true
            SortMode.PRICE_ASC -> binding.rbCheaperFirst.isChecked = true
            SortMode.PRICE_DESC -> binding.rbExpensiveFirst.isChecked = true
            SortMode.POSITION_ASC -> binding.rbPosition.isChecked = true
            else -> {
            }

        }

        // An unrecognised checkedId falls back to POPULARITY_DESC.
        binding.rgSortModes.setOnCheckedChangeListener { _, checkedId ->

            filtersRepository.setSortMode(
                    when (checkedId) {
                        R.id.rbPopularity -> SortMode.POPULARITY_DESC
                        R.id.rbExpensiveFirst -> SortMode.PRICE_DESC
                        R.id.rbCheaperFirst -> SortMode.PRICE_ASC
                        R.id.rbPosition -> SortMode.POSITION_ASC
                        else -> SortMode.POPULARITY_DESC
                    }
            )
            dismiss()
        }
    }

    companion object {

        const val TAG = "SortTypeDialogFragment"

        fun newInstance() = SortTypeDialogFragment()
    }
}
