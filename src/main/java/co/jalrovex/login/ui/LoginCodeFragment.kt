package co.jalrovex.login.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.login.R
import co.jalrovex.login.SmsAutofillHandler
import co.jalrovex.login.SmsCodeRetriever
import co.jalrovex.login.databinding.DialogLoginCodeBinding
import co.jalrovex.login.presentation.code.CodePresenter
import co.jalrovex.login.presentation.code.CodeView

import moxy.ktx.moxyPresenter

/**
 * The code step of the login sheet, opened by [LoginPhoneFragment] as its child: its scope opens
 * under the phone step's, so both share the login repository. A 4-digit code is confirmed as soon
 * as it is complete; an SMS the user lets the app read fills it in.
 */
class LoginCodeFragment : BaseBottomDialogFragment<DialogLoginCodeBinding>(), CodeView,
    CodeInputView.CodeChangeListener {

    private val presenter by moxyPresenter { scope.getInstance(CodePresenter::class.java) }

    // Built with the fragment: it registers for an activity result, which must happen before start.
    private val smsAutofillHandler = SmsAutofillHandler(this, SmsCodeRetriever()) { code ->
        view?.let { binding.etCode.setCode(code) }
    }

    private var smsAutofillAttached = false

    override val layoutResId: Int
        get() = R.layout.dialog_login_code

    override val bindingProvider: (View) -> DialogLoginCodeBinding = DialogLoginCodeBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etCode.addCodeListener(this)
        showKeyboard(binding.etCode)
        binding.btnResendCode.setOnClickListener { presenter.onResendCodeClicked() }
        // Back to the phone step, which is still open under this sheet.
        binding.btnChangePhone.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Without Google Play services there is no SMS consent; the code is then typed by hand.
        smsAutofillAttached = runCatching { smsAutofillHandler.attach(requireContext()) }.isSuccess
    }

    override fun onStop() {
        if (smsAutofillAttached) {
            smsAutofillHandler.detach(requireContext())
            smsAutofillAttached = false
        }
        super.onStop()
    }

    override fun onDestroyView() {
        binding.etCode.removeCodeListener(this)
        super.onDestroyView()
    }

    override fun onCodeChanged(code: String) {
        if (code.length == 4) {
            presenter.onConfirmCodeClicked(code)
        }
    }

    override fun showCodeConfirmProgress(show: Boolean) {
        binding.etCode.isEnabled = !show
    }

    override fun showResendCodeProgress(show: Boolean) {
        binding.btnResendCode.isEnabled = !show
    }

    override fun setCodeSentToPhone(phone: String) {
        binding.tvSubtitle.text = getString(R.string.label_login_code_subtitle, phone)
    }

    override fun showTimerValue(time: Long) {
        binding.btnResendCode.isEnabled = false
        binding.btnResendCode.text = getString(R.string.action_login_resend_code_with_timeout, time)
    }

    override fun showTimerTimedOut() {
        binding.btnResendCode.isEnabled = true
        binding.btnResendCode.text = getString(R.string.action_login_resend_code)
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The login is done: the phone step closes too. */
    override fun exit() {
        (parentFragment as? DialogFragment)?.dismiss()
        dismiss()
    }

    companion object {
        const val TAG = "LoginCodeFragment"

        fun newInstance(): LoginCodeFragment = LoginCodeFragment()
    }
}
