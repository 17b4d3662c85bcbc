/*
 * A bottom-sheet confirmation that the phone number changed. It shares the bottom-sheet base and
 * theme with the edit dialogs, has no presenter, and its only behaviour is closing itself.
 */
package co.jalrovex.tokyo.profile.ui.editphone

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.DialogPhoneEditSuccessBinding

class PhoneEditSuccessDialogFragment : BaseBottomDialogFragment<DialogPhoneEditSuccessBinding>() {

    override val layoutResId: Int = R.layout.dialog_phone_edit_success

    override val bindingProvider: (View) -> DialogPhoneEditSuccessBinding = DialogPhoneEditSuccessBinding::bind

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        const val TAG = "PhoneEditSuccessDialogFragment"

        fun newInstance() = PhoneEditSuccessDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The single button only dismisses this dialog; no result is passed back.
        binding.btnUnderstood.setOnClickListener {
            dismiss()
        }
    }

}
