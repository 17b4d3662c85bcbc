/*
 * A bottom-sheet dialog for changing the account phone number. It reuses the login phone layout
 * and `PhonePresenter` with new title texts, and formats the typed number through an input mask.
 * The send button sends the number to the presenter only once the privacy-policy box is ticked.
 * The presenter then calls back through `PhoneView` to toggle progress, open the code dialog, show
 * toasts or set the checkbox state.
 */
package co.jalrovex.tokyo.profile.ui.editphone

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.login.databinding.DialogLoginPhoneBinding
import co.jalrovex.login.presentation.phone.PhonePresenter
import co.jalrovex.login.presentation.phone.PhoneView
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.resources.showKeyboard
import co.jalrovex.tokyo.utils.vibrate
import com.redmadrobot.inputmask.MaskedTextChangedListener
import moxy.ktx.moxyPresenter

class PhoneEditPhoneDialogFragment : BaseBottomDialogFragment<DialogLoginPhoneBinding>(), PhoneView {

    override val bindingProvider: (View) -> DialogLoginPhoneBinding = DialogLoginPhoneBinding::bind

    /**
     * `moxyPresenter` ties the presenter to this fragment's Moxy delegate, so the presenter is
     * created lazily and outlives configuration changes.
     */
    private val presenter by moxyPresenter { scope.getInstance(PhonePresenter::class.java) }

    override val layoutResId: Int get() = R.layout.dialog_login_phone

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        const val TAG = "PhoneEditPhoneDialogFragment"

        fun newInstance() = PhoneEditPhoneDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.label_phone_edit_phone_title)
        binding.tvSubtitle.setText(R.string.label_phone_edit_phone_subtitle)
        binding.etPhone.showKeyboard()
        addListeners()
    }

    /**
     * Both the button and the field are disabled while a request runs, so the number cannot be
     * edited or sent again mid-request.
     */
    override fun showRequestCodeProgress(show: Boolean) {
        binding.btnSendCode.isEnabled = !show
        binding.etPhone.isEnabled = !show
        if (show) binding.pbSendCode.visible()
        else binding.pbSendCode.gone()
    }

    override fun showCodeScreen() {
        // It uses `childFragmentManager`, so the code dialog is nested under this dialog rather
        // than the activity.
        PhoneEditCodeDialogFragment.newInstance()
            .show(childFragmentManager, "PhoneEditCodeFragment")
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun setPrivacyPolicyChecked(checked: Boolean) {
        // The listener is detached first so that setting the state here is not reported back to
        // the presenter as a user change. It is reattached afterwards, and the error colour is
        // reset.
        binding.cbPrivacyPolicy.setOnCheckedChangeListener(null)
        binding.cbPrivacyPolicy.isChecked = checked
        changeColorForPrivacyPolicyText(false)
        binding.cbPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPrivacyPolicyCheckedChanged(isChecked)
        }
    }

    private fun addListeners() = with(binding) {
        // Only the bracketed digits are typed, after the fixed "+7" prefix. For example, typing
        // 9161234567 yields "+7 (916) 123-45-67".
        val mask = "+7 ([000]) [000]-[00]-[00]"
        val listener = MaskedTextChangedListener(mask, etPhone)
        etPhone.addTextChangedListener(listener)
        etPhone.onFocusChangeListener = listener
        btnSendCode.setOnClickListener {
            // The colour is set before the check, so a ticked box clears any earlier error colour.
            changeColorForPrivacyPolicyText(!binding.cbPrivacyPolicy.isChecked)
            if (!binding.cbPrivacyPolicy.isChecked) {
                animatePrivacyPolicyText()
                requireContext().vibrate()
                return@setOnClickListener
            }
            // The masked text is passed as shown, with prefix, brackets and dashes included.
            presenter.onRequestCodeClicked(etPhone.text.toString())
        }
    }

    private fun animatePrivacyPolicyText() {
        // The text shifts 15 px right twice and returns to rest, a shake that points to the
        // unticked box.
        ObjectAnimator.ofFloat(binding.tvPrivacyPolicy, View.TRANSLATION_X, 0f, 15f, 0f, 15f, 0f).run { start() }
    }

    private fun changeColorForPrivacyPolicyText(showError: Boolean) {
        val color = ContextCompat.getColor(
            requireContext(),
            if (showError) co.jalrovex.login.R.color.color_primary else co.jalrovex.login.R.color.color_gray
        )
        binding.tvPrivacyPolicy.setTextColor(color)
        // The link colour is set too, so the links inside the policy text change colour along with
        // it.
        binding.tvPrivacyPolicy.setLinkTextColor(color)
    }

}
