/*
 * Shows a bottom-sheet modal saying the order could not be placed. It reuses the shared
 * confirm-modal layout and fills its image, title, caption and button in onViewCreated. The single
 * button only dismisses the sheet, so nothing is reported back to the host.
 */
package co.jalrovex.tokyo.cart.ui.placeorder

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.resources.databinding.DialogConfirmModalBinding

class PlaceOrderFailureDialogFragment : BaseBottomDialogFragment<DialogConfirmModalBinding>() {

    companion object {
        const val TAG = "PlaceOrderFailureDialogFragment"

        fun newInstance() = PlaceOrderFailureDialogFragment()
    }

    override val layoutResId = R.layout.dialog_confirm_modal

    override val bindingProvider: (View) -> DialogConfirmModalBinding =
        DialogConfirmModalBinding::bind

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared layout has no fixed content, so every image and text is set here. The success
        // dialog binds the same layout with its own resources.
        binding.ivImage.setImageResource(R.drawable.ic_confirm_modal_cat_5)
        binding.tvTitle.setText(R.string.title_place_order_failure)
        binding.tvCaption.setText(R.string.label_place_order_failure)
        binding.btnDone.setText(R.string.action_good)
        // No host callback is looked up; closing the sheet is the whole action.
        binding.btnDone.setOnClickListener { dismiss() }
    }
}
