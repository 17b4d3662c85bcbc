/*
 * Bottom-sheet dialog for entering a new car, reusing the edit-car layout with the remove button
 * hidden and the save button relabelled as add. A save click passes the plate number, color and
 * model texts to the presenter. The presenter responds through showProgress, showToast and exit.
 * While progress is shown, the inputs and the save button are disabled, so the form cannot be
 * edited or submitted again mid-request.
 */
package co.jalrovex.tokyo.cars.ui.addcar

import android.os.Bundle
import android.view.View
import android.widget.Toast
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.cars.R
import co.jalrovex.tokyo.cars.databinding.DialogEditCarBinding
import co.jalrovex.tokyo.cars.presentation.addcar.AddCarPresenter
import co.jalrovex.tokyo.cars.presentation.addcar.AddCarView
import co.jalrovex.tokyo.resources.showKeyboard
import moxy.ktx.moxyPresenter

class AddCarDialogFragment : BaseBottomDialogFragment<DialogEditCarBinding>(), AddCarView {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override val layoutResId: Int = R.layout.dialog_edit_car
    override val bindingProvider: (View) -> DialogEditCarBinding = DialogEditCarBinding::bind

    /**
     * Resolved from the fragment's `scope` inside the moxyPresenter delegate, so the presenter's
     * dependencies come from that scope.
     */
    private val presenter: AddCarPresenter by moxyPresenter { scope.getInstance(AddCarPresenter::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared layout has a remove button, which has no meaning for a car that does not
        // exist yet.
        binding.btnRemove.gone()
        binding.btnSave.setText(R.string.action_add_car)
        binding.btnSave.setOnClickListener {
            presenter.onAddClicked(
                binding.etPlateNumber.text.toString(),
                binding.etColor.text.toString(),
                binding.etModel.text.toString()
            )
        }
        // Posting queues the keyboard request on the view's message queue, so it runs after the
        // current layout pass instead of during onViewCreated.
        binding.etPlateNumber.post { binding.etPlateNumber.showKeyboard() }
    }

    override fun showProgress(show: Boolean) {
        // Every input and the button follow the inverse of `show`, so showProgress(false) restores
        // exactly what showProgress(true) locked.
        binding.btnSave.isEnabled = !show
        binding.etPlateNumber.isEnabled = !show
        binding.etColor.isEnabled = !show
        binding.etModel.isEnabled = !show
        when (show) {
            true -> binding.pbAddAuto.visible()
            else -> binding.pbAddAuto.gone()
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun exit() = dismiss()

    companion object {
        const val TAG = "AddCarDialogFragment"

        fun newInstance() = AddCarDialogFragment()
    }
}
