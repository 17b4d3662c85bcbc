/*
 * Bottom sheet that asks the user to confirm account deletion. Cancel only dismisses it, while
 * Done first tells the parent fragment through DeleteAccountDialogCallback and then dismisses.
 */
package co.jalrovex.tokyo.profile.ui.deleteaccount

import android.os.Bundle
import android.view.View

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.DialogDeleteAccountBinding

internal class DeleteAccountDialog : BaseBottomDialogFragment<DialogDeleteAccountBinding>() {

    /**
     * The hosting parent fragment implements this to receive the confirmation. If it does not, the
     * safe cast yields null and Done just closes the sheet.
     */
    interface DeleteAccountDialogCallback {
        fun onDeleteConfirmClicked()
    }

    override val layoutResId: Int = R.layout.dialog_delete_account
    override val bindingProvider: (View) -> DialogDeleteAccountBinding = DialogDeleteAccountBinding::bind

    /**
     * The theme comes from the login module's resources.
     */
    override fun getTheme(): Int = co.jalrovex.login.R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnCancel.setOnClickListener {
                dismiss()
            }
            // The callback runs before dismiss, while parentFragment is still set.
            btnDone.setOnClickListener {
                (parentFragment as? DeleteAccountDialogCallback)?.onDeleteConfirmClicked()
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "DeleteAccountDialog"

        fun newInstance() = DeleteAccountDialog()
    }
}
