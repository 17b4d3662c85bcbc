package co.jalrovex.tokyo.resources.presentation.selectiondialog

import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.resources.presentation.models.EditableRadioButtonModel

/**
 * The presenter of an EditableListSelectionDialogFragment: it fills the list and handles the
 * picks, edits and the add button of the sheet.
 */
abstract class EditableListSelectionPresenter<V : EditableListSelectionView> : BasePresenter<V>() {

    abstract fun onItemClicked(item: EditableRadioButtonModel)

    abstract fun onEditClicked(item: EditableRadioButtonModel)

    abstract fun onAddClicked()
}
