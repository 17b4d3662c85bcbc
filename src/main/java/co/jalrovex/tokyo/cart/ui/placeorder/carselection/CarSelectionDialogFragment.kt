/*
 * Shows a car selection dialog on top of the shared editable-list selection dialog. It supplies
 * the dialog title and the add-button text, and opens the add-car or edit-car dialog when the
 * presenter asks the view to. The presenter is built through moxyPresenter from scope.getInstance,
 * so Moxy owns its lifetime rather than this fragment instance.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.carselection

import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cars.presentation.models.CarParcelable
import co.jalrovex.tokyo.cars.ui.addcar.AddCarDialogFragment
import co.jalrovex.tokyo.cars.ui.editcar.EditCarDialogFragment
import co.jalrovex.tokyo.cart.presentation.placeorder.carselection.CarSelectionPresenter
import co.jalrovex.tokyo.cart.presentation.placeorder.carselection.CarSelectionView
import co.jalrovex.tokyo.resources.ui.selectiondialog.EditableListSelectionDialogFragment
import moxy.ktx.moxyPresenter

internal class CarSelectionDialogFragment : EditableListSelectionDialogFragment<CarSelectionPresenter, CarSelectionView>(), CarSelectionView {

    override val presenter by moxyPresenter { scope.getInstance(CarSelectionPresenter::class.java) }


    override fun getTitle(): String = getString(R.string.title_car_selection)


    override fun getAddButtonText(): String = getString(R.string.action_car_selection_new_car)


    /**
     * Both child dialogs are shown with parentFragmentManager, so they sit beside this dialog
     * rather than inside its child fragment manager, each under its own fixed tag.
     */
    override fun showAddCarDialog() = AddCarDialogFragment.newInstance().show(parentFragmentManager, "AddCarDialogFragment")


    override fun showEditCarDialog(car: CarParcelable) =
            EditCarDialogFragment.newInstance(car).show(parentFragmentManager, "EditCarDialogFragment")


    companion object {
        // Fixed tag string for showing or finding this dialog in a fragment manager.
        const val TAG = "CarSelectionDialogFragment"

        fun newInstance(): CarSelectionDialogFragment = CarSelectionDialogFragment()
    }
}
