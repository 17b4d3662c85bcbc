/*
 * Fills the shared confirm-modal layout as a one-off success sheet after feedback is sent. Image,
 * title and button text are set, the caption is hidden, and the button only dismisses the sheet.
 */
package co.jalrovex.tokyo.profile.ui.feedback

import android.os.Bundle
import android.view.View

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.resources.databinding.DialogConfirmModalBinding

class FeedbackSuccessDialogFragment : BaseBottomDialogFragment<DialogConfirmModalBinding>() {

    companion object {
        /**
         * The tag that FeedbackFragment passes when it shows this sheet.
         */
        const val TAG = "FeedbackSuccessDialogFragment"
        fun newInstance(): FeedbackSuccessDialogFragment {
            return FeedbackSuccessDialogFragment()
        }
    }

    override val layoutResId: Int
        get() = R.layout.dialog_confirm_modal

    override val bindingProvider: (View) -> DialogConfirmModalBinding =
        DialogConfirmModalBinding::bind

    /**
     * Applies the bottom-sheet dialog style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivImage.setImageResource(R.drawable.ic_cat_feedback)
            tvTitle.setText(R.string.title_feedback_success)
            // The shared layout's caption gets no text for this message, so it is hidden with
            // gone().
            tvCaption.gone()
            btnDone.setText(R.string.action_feedback_success)
            btnDone.setOnClickListener { dismiss() }
        }
    }
}
