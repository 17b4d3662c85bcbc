/*
 * Bottom-sheet dialog for editing or removing an existing car, sharing the add dialog's layout.
 * The car arrives as a CarParcelable in the arguments that newInstance sets. Its id is bound into
 * the fragment's scope as a PrimitiveWrapper, and its fields prefill the inputs on first creation.
 * Save sends the current texts to the presenter, and remove reports a remove click. The presenter
 * answers through showProgress, showToast and exit.
 */
package co.jalrovex.tokyo.cars.ui.editcar

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.cars.R
import co.jalrovex.tokyo.cars.databinding.DialogEditCarBinding
import co.jalrovex.tokyo.cars.presentation.editcar.EditCarPresenter
import co.jalrovex.tokyo.cars.presentation.editcar.EditCarView
import co.jalrovex.tokyo.cars.presentation.models.CarParcelable
import co.jalrovex.tokyo.resources.showKeyboard
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.config.Module

class EditCarDialogFragment : BaseBottomDialogFragment<DialogEditCarBinding>(), EditCarView {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override val layoutResId: Int = R.layout.dialog_edit_car
    override val bindingProvider: (View) -> DialogEditCarBinding = DialogEditCarBinding::bind

    /**
     * Read from the arguments on first access. The `!!` throws if the fragment was created without
     * newInstance or the bundle lacks the car.
     */
    private val carDetails: CarParcelable by lazy {
        requireArguments().getParcelable<CarParcelable>(EXTRA_CAR)!!
    }

    private val presenter: EditCarPresenter by moxyPresenter { scope.getInstance(EditCarPresenter::class.java) }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            // The binding runs in the anonymous Module's init block, which reads carDetails, so
            // the arguments must already be set when installModules is called.
            init {
                bind(PrimitiveWrapper::class.java).toInstance(PrimitiveWrapper(carDetails.id))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefill only on first creation. After recreation, the EditTexts restore their own text,
        // and writing the original values would discard the user's edits.
        if (savedInstanceState == null) {
            with(binding) {
                etModel.setText(carDetails.model)
                etColor.setText(carDetails.color)
                etPlateNumber.setText(carDetails.number)
            }
        }

        with(binding) {
            btnRemove.setOnClickListener { presenter.onRemoveClicked() }
            btnSave.setOnClickListener {
                presenter.onSaveClicked(
                    binding.etPlateNumber.text.toString(),
                    binding.etColor.text.toString(),
                    binding.etModel.text.toString()
                )
            }
        }
        binding.etPlateNumber.showKeyboard()
    }

    override fun showProgress(show: Boolean) {
        // Remove is disabled along with save, so neither action can start while a request is shown
        // as running.
        binding.btnRemove.isEnabled = !show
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
        // This single key is used both when writing the bundle in newInstance and when reading it
        // in carDetails.
        private const val EXTRA_CAR = "car"
        const val TAG = "EditCarDialogFragment"

        fun newInstance(car: CarParcelable) = EditCarDialogFragment().apply {
            arguments = bundleOf(EXTRA_CAR to car)
        }
    }
}
