/*
 * Bottom sheet for entering a confirmation code, built on the login module's code layout and
 * CodePresenter. Each input change reaches onCodeChanged, which hands a complete code to the
 * presenter. The presenter answers through the CodeView methods, which toggle the input and the
 * resend button, run the resend countdown, show the phone and toasts, and close the dialogs on
 * exit.
 */
package co.jalrovex.tokyo.profile.ui.editphone

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.login.databinding.DialogLoginCodeBinding
import co.jalrovex.login.presentation.code.CodePresenter
import co.jalrovex.login.presentation.code.CodeView
import co.jalrovex.login.ui.CodeInputView
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.resources.showKeyboard

import moxy.ktx.moxyPresenter

class PhoneEditCodeDialogFragment : BaseBottomDialogFragment<DialogLoginCodeBinding>(), CodeView, CodeInputView.CodeChangeListener {

    private val presenter by moxyPresenter { scope.getInstance(CodePresenter::class.java) }

    override val layoutResId: Int = R.layout.dialog_login_code
    override val bindingProvider: (View) -> DialogLoginCodeBinding = DialogLoginCodeBinding::bind
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            etCode.addCodeListener(this@PhoneEditCodeDialogFragment)
            // Opens the keyboard at once so the code can be typed without tapping the field first.
            showKeyboard(etCode)

            btnResendCode.setOnClickListener {
                presenter.onResendCodeClicked()
            }
            btnChangePhone.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView while binding is still reachable, so the input
        // keeps no reference to this fragment.
        binding.etCode.removeCodeListener(this)

        super.onDestroyView()
    }

    override fun showCodeConfirmProgress(show: Boolean) {
        binding.etCode.isEnabled = !show
    }

    override fun showResendCodeProgress(show: Boolean) {
        binding.btnResendCode.isEnabled = !show
    }

    override fun onCodeChanged(code: String) {
        // Only exactly four characters trigger confirmation. For example, "123" does nothing,
        // "1234" calls the presenter, and a later edit that returns to four characters calls it
        // again.
        if (code.length == 4) {
            presenter.onConfirmCodeClicked(code)
        }
    }

    override fun exit() {
        (parentFragment as? DialogFragment)?.dismiss()
        dismiss()
    }

    override fun setCodeSentToPhone(phone: String) {
        binding.tvSubtitle.text = phone
    }

    override fun showTimerValue(time: Long) {
        // Resend stays disabled while the countdown runs, and time fills the string's placeholder.
        binding.btnResendCode.isEnabled = false
        binding.btnResendCode.text = getString(co.jalrovex.login.R.string.action_login_resend_code_with_timeout, time)
    }

    override fun showTimerTimedOut() {
        binding.btnResendCode.isEnabled = true
        binding.btnResendCode.text =
            getString(co.jalrovex.login.R.string.action_login_resend_code)
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAG = "PhoneEditCodeFragment"

        fun newInstance() = PhoneEditCodeDialogFragment()
    }
}
