/*
 * Bottom-sheet confirmation shown after a booking request succeeds, filling a shared confirm
 * layout with booking-specific image and text. Whether closed with its button or dismissed any
 * other way, it sends the flow back to the restaurant info screen.
 */
package co.jalrovex.tokyo.restaurants.ui.booking

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.resources.databinding.DialogConfirmModalBinding
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantInfoScreen

class CreateBookingSuccessDialog : BaseBottomDialogFragment<DialogConfirmModalBinding>() {

    /**
     * Resolved from the scope only on first use, which is when the dialog is dismissed.
     */
    private val router by lazy {
        scope.getInstance(FlowRouter::class.java)
    }

    override val layoutResId: Int
        get() = R.layout.dialog_confirm_modal
    override val bindingProvider: (View) -> DialogConfirmModalBinding = DialogConfirmModalBinding::bind

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivImage.setImageResource(R.drawable.ic_create_booking_success)
            tvTitle.setText(R.string.title_create_booking_success)
            tvCaption.setText(R.string.label_create_booking_success_caption)
            btnDone.setText(R.string.action_create_booking_success_done)
            // The button only dismisses, leaving navigation to onDismiss so every way of closing
            // takes the same path.
            btnDone.setOnClickListener { dismiss() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Go back to the restaurant screen once the dialog is closed
        router.backTo(RestaurantInfoScreen)
    }

    companion object {
        /**
         * Also used by CreateBookingFragment as the fragment tag when showing this dialog.
         */
        const val TAG = "CreateBookingSuccessDialog"
        fun newInstance() = CreateBookingSuccessDialog()
    }
}
