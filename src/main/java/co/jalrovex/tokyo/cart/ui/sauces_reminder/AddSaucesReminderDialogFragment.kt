/*
 * Bottom-sheet reminder about ordering without sauces: "add sauces" only closes it, while
 * "continue" notifies the parent fragment before closing.
 */
package co.jalrovex.tokyo.cart.ui.sauces_reminder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.DialogAddSaucesReminderBinding

class AddSaucesReminderDialogFragment :
    BaseBottomDialogFragment<DialogAddSaucesReminderBinding>() {

    interface Callback {
        fun onPlaceOrderWithoutSaucesClicked()
    }

    override val layoutResId: Int = R.layout.dialog_add_sauces_reminder

    override val bindingProvider: (View) -> DialogAddSaucesReminderBinding = DialogAddSaucesReminderBinding::bind

    override fun getTheme() = co.jalrovex.tokyo.cart_core.R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnAddSauces.setOnClickListener {
            dismiss()
        }

        // The parent fragment must implement Callback to hear this choice; with any other parent,
        // or none, the safe cast gives null and the sheet just closes.
        binding.btnContinue.setOnClickListener {
            (parentFragment as? Callback)?.onPlaceOrderWithoutSaucesClicked()
            dismiss()
        }

        // Turns off back-press and outside-tap dismissal, so only the two buttons close the sheet.
        isCancelable = false
    }

    companion object {

        const val TAG = "AddSaucesReminderDialogFragment"

        fun newInstance(): AddSaucesReminderDialogFragment =
            AddSaucesReminderDialogFragment()
    }
}
