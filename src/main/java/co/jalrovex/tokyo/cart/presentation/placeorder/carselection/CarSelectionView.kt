/*
 * Adds two one-time dialog commands to the editable selection view. They are not replayed when the
 * view re-attaches.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.carselection

import co.jalrovex.tokyo.cars.presentation.models.CarParcelable
import co.jalrovex.tokyo.resources.presentation.selectiondialog.EditableListSelectionView

import moxy.viewstate.strategy.alias.OneExecution

interface CarSelectionView : EditableListSelectionView {

    @OneExecution
    fun showAddCarDialog()

    @OneExecution
    fun showEditCarDialog(car: CarParcelable)
}
