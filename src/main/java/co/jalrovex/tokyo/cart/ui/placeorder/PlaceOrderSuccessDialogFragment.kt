/*
 * Shows the success modal after an order is placed, using the shared confirm-modal layout with
 * success image and text. Its single button reports onGoToBotClicked through
 * PlaceOrderSuccessDialogCallback and then dismisses the sheet.
 */
package co.jalrovex.tokyo.cart.ui.placeorder

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.resources.databinding.DialogConfirmModalBinding

class PlaceOrderSuccessDialogFragment : BaseBottomDialogFragment<DialogConfirmModalBinding>() {

    /**
     * Implemented by the host. If neither the parent fragment nor the activity implements it, the
     * safe casts yield null and the click only dismisses.
     */
    interface PlaceOrderSuccessDialogCallback {
        fun onGoToBotClicked()
    }

    companion object {
        const val TAG = "PlaceOrderSuccessDialogFragment"

        fun newInstance() = PlaceOrderSuccessDialogFragment()
    }

    override val layoutResId = R.layout.dialog_confirm_modal

    override val bindingProvider: (View) -> DialogConfirmModalBinding =
        DialogConfirmModalBinding::bind

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivImage.setImageResource(R.drawable.ic_confirm_modal_cat_2)
        binding.tvTitle.setText(R.string.title_place_order_success)
        binding.tvCaption.setText(R.string.label_place_order_success)
        binding.btnDone.setText(R.string.action_place_order_success_go_to_bot)
        binding.btnDone.setOnClickListener {
            // The parent fragment is preferred over the host activity as callback
            (parentFragment as? PlaceOrderSuccessDialogCallback ?: requireActivity() as? PlaceOrderSuccessDialogCallback)?.onGoToBotClicked()
            // dismiss comes after the callback, so the fragment is still attached while
            // requireActivity() runs; requireActivity() throws when the fragment is detached.
            dismiss()
        }
    }
}
