/*
 * Bottom-sheet dialog where the user enters a phone number and asks for a login code. Presses of
 * the send button are checked against the privacy-policy box here, and only a checked box passes
 * the masked phone text to PhonePresenter, which answers through the PhoneView methods. The
 * fake-coordinator flag travels from newInstance through the arguments into LoginModule, so the
 * fragment must be built with newInstance.
 */
package co.jalrovex.login.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.mvp.ui.bottom_sheet.BottomSheetDialog
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.login.R
import co.jalrovex.login.databinding.DialogLoginPhoneBinding
import co.jalrovex.login.di.LoginModule
import co.jalrovex.login.presentation.phone.PhonePresenter
import co.jalrovex.login.presentation.phone.PhoneView
import co.jalrovex.tokyo.resources.makeLinks
import co.jalrovex.tokyo.resources.showKeyboard
import co.jalrovex.tokyo.utils.vibrate

import com.redmadrobot.inputmask.MaskedTextChangedListener

import moxy.ktx.moxyPresenter

import toothpick.Scope

public class LoginPhoneFragment : BaseBottomDialogFragment<DialogLoginPhoneBinding>(), PhoneView {

    /**
     * Resolved from the fragment's Toothpick scope, into which installModules adds LoginModule.
     */
    private val presenter by moxyPresenter {
        scope.getInstance(PhonePresenter::class.java)
    }

    override val bindingProvider: ((view: View) -> DialogLoginPhoneBinding) =
        DialogLoginPhoneBinding::bind

    override val layoutResId: Int
        get() = R.layout.dialog_login_phone

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Anonymous dialog so back presses reach the presenter after the default handling has run.
        return object : BottomSheetDialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                super.onBackPressed()
                presenter.onBackPressed()
            }
        }
    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        // requireArguments throws if the fragment was created without newInstance, since only
        // newInstance sets this flag.
        scope.installModules(
            LoginModule(requireArguments().getBoolean(EXTRA_USE_FAKE_COORDINATOR))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addListeners()

        // Opens the keyboard on the phone field; the policy link gets its own click handler that
        // goes to the presenter.
        binding.etPhone.showKeyboard()
        binding.tvPrivacyPolicy.makeLinks(
            getString(R.string.label_login_privacy_policy_link) to View.OnClickListener {
                presenter.onPrivacyPolicyClicked()
            }
        )
    }

    private fun addListeners() {
        // Each [0] is a required digit after the fixed +7 prefix, so typing 9991234567 shows +7
        // (999) 123-45-67; that formatted text is what the button sends.
        val listener = MaskedTextChangedListener(
            primaryFormat = "+7 ([000]) [000]-[00]-[00]",
            field = binding.etPhone
        )
        binding.etPhone.addTextChangedListener(listener)
        binding.etPhone.onFocusChangeListener = listener
        binding.btnSendCode.setOnClickListener {
            // An unchecked box turns the policy text to the error color, shakes it and vibrates
            // without calling the presenter; a checked box resets the color to gray first.
            changeColorForPrivacyPolicyText(!binding.cbPrivacyPolicy.isChecked)
            if (!binding.cbPrivacyPolicy.isChecked) {
                animatePrivacyPolicyText()
                requireContext().vibrate()
            } else {
                presenter.onRequestCodeClicked(phone = binding.etPhone.text.toString())
            }
        }
    }

    override fun showRequestCodeProgress(show: Boolean) {
        // Button and field stay locked while a request runs, so the number cannot change or be
        // sent again in the meantime.
        binding.btnSendCode.isEnabled = !show
        binding.etPhone.isEnabled = !show
        if (show) {
            binding.pbSendCode.visible()
        } else {
            binding.pbSendCode.gone()
        }
    }

    override fun showCodeScreen() {
        LoginCodeFragment.newInstance()
            .show(childFragmentManager, "LoginCodeFragment")
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
            .show()
    }

    override fun setPrivacyPolicyChecked(checked: Boolean) {
        // Detached so that setting the box from the presenter does not fire
        // onPrivacyPolicyCheckedChanged back to it; it is reattached afterwards.
        binding.cbPrivacyPolicy.setOnCheckedChangeListener(null)
        binding.cbPrivacyPolicy.isChecked = checked
        changeColorForPrivacyPolicyText(showError = false)
        binding.cbPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPrivacyPolicyCheckedChanged(isChecked)
        }
    }

    private fun animatePrivacyPolicyText() {
        // Shifts the text 15 pixels right and back twice, a short shake at the animator's default
        // duration.
        ObjectAnimator.ofFloat(
            binding.tvPrivacyPolicy,
            View.TRANSLATION_X,
            0f,
            15f,
            0f,
            15f,
            0f
        )
            .start()
    }

    /**
     * Text and links share one color: primary while flagging the unchecked box, gray otherwise.
     */
    private fun changeColorForPrivacyPolicyText(showError: Boolean) {
        val linkTextColor = ContextCompat.getColor(
            requireContext(),
            if (showError) {
                R.color.color_primary
            } else {
                R.color.color_gray
            }
        )
        binding.tvPrivacyPolicy.setTextColor(linkTextColor)
        binding.tvPrivacyPolicy.setLinkTextColor(linkTextColor)
    }

    public companion object {

        public const val TAG: String = "LoginPhoneFragment"

        /**
         * Uses the fake coordinator when the caller passes no value.
         */
        public fun newInstance(
            useFakeCoordinator: Boolean = true
        ): LoginPhoneFragment {
            return LoginPhoneFragment().apply {
                arguments = bundleOf(
                    EXTRA_USE_FAKE_COORDINATOR to useFakeCoordinator
                )
            }
        }

        private const val EXTRA_USE_FAKE_COORDINATOR: String = "use_fake_coordinator"
    }
}
