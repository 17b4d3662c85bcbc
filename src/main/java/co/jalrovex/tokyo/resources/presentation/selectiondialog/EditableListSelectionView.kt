package co.jalrovex.tokyo.resources.presentation.selectiondialog

import co.jalrovex.tokyo.resources.presentation.models.EditableRadioButtonModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * A bottom sheet listing items to pick one of, each with an edit button, and an add button.
 */
interface EditableListSelectionView : MvpView {

    @AddToEndSingle
    fun showItems(items: List<EditableRadioButtonModel>)

    @AddToEndSingle
    fun showLoading(show: Boolean)

    @OneExecution
    fun close()
}
