/*
 * Shows the presenter's list in an Epoxy-built bottom sheet. showItems and showLoading store their
 * state and rebuild every row, and onViewCreated draws whatever arrived earlier. Row and button
 * clicks go back to the presenter, which closes the sheet through close. The title and add-button
 * text are read again on each rebuild.
 */
package co.jalrovex.tokyo.resources.ui.selectiondialog

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.databinding.DialogEditableListSelectionBinding
import co.jalrovex.tokyo.resources.presentation.models.EditableRadioButtonModel
import co.jalrovex.tokyo.resources.presentation.selectiondialog.EditableListSelectionPresenter
import co.jalrovex.tokyo.resources.presentation.selectiondialog.EditableListSelectionView
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_
import co.jalrovex.tokyo.resources.ui.selectiondialog.adapter.AddButtonEpoxyModel_
import co.jalrovex.tokyo.resources.ui.selectiondialog.adapter.EditableRadioButtonEpoxyModel_

/**
 * A bottom sheet to pick one of a list (addresses, cars, ...): [getTitle] on top, one radio row
 * per item with an edit button, and a [getAddButtonText] button below. Subclasses give the
 * presenter (with `moxyPresenter`) and implement the rest of their view [V].
 */
abstract class EditableListSelectionDialogFragment<P : EditableListSelectionPresenter<V>, V : EditableListSelectionView> :
    BaseBottomDialogFragment<DialogEditableListSelectionBinding>(),
    EditableListSelectionView {

    abstract val presenter: P

    abstract fun getTitle(): String

    abstract fun getAddButtonText(): String

    override val layoutResId: Int = R.layout.dialog_editable_list_selection

    override val bindingProvider: (View) -> DialogEditableListSelectionBinding =
        DialogEditableListSelectionBinding::bind

    /**
     * Holds the last list from showItems. It is empty until then, which leaves only the title and
     * add button.
     */
    private var items: List<EditableRadioButtonModel> = emptyList()

    /**
     * While true, the item rows are replaced by one spinner row; the title and add button stay.
     */
    private var isLoading = false

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws any state that came through showItems or showLoading before the view existed.
        buildList()
    }

    override fun showItems(items: List<EditableRadioButtonModel>) {
        this.items = items
        buildList()
    }

    override fun showLoading(show: Boolean) {
        isLoading = show
        buildList()
    }

    override fun close() {
        dismiss()
    }

    private fun buildList() {
        // Without a view there is no binding; the stored state is drawn later by onViewCreated.
        if (view == null) return
        // Read now: the models may be built after a picked item has closed (detached) the sheet.
        val title = getTitle()
        val addButtonText = getAddButtonText()
        // Each call replaces the model build. The fixed ids for the title, loader and add rows,
        // and the per-item ids, let Epoxy match new rows to old ones.
        binding.rvItems.withModels {
            BottomSheetTitleEpoxyModel_()
                .id("title")
                .title(title)
                .addTo(this)
            if (isLoading) {
                PageProgressEpoxyModel_()
                    .id("loader")
                    .addTo(this)
            } else {
                items.forEach { item ->
                    EditableRadioButtonEpoxyModel_()
                        .id("item", item.id)
                        .model(item)
                        .clickListener { presenter.onItemClicked(it) }
                        .editClickListener { presenter.onEditClicked(it) }
                        .addTo(this)
                }
            }
            AddButtonEpoxyModel_()
                .id("add")
                .buttonText(addButtonText)
                .clickListener { presenter.onAddClicked() }
                .addTo(this)
        }
    }
}
