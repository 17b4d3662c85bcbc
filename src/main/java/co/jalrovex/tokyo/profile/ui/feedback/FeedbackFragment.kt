/*
 * Hosts the feedback form. The Moxy presenter prefills name and phone and toggles the loading
 * states through the FeedbackView callbacks, while the fragment hands it the three field values on
 * send and every back press. The phone field is masked as the user types, and a successful submit
 * opens the success bottom sheet.
 */
package co.jalrovex.tokyo.profile.ui.feedback

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.FragmentFeedbackBinding
import co.jalrovex.tokyo.profile.presentation.feedback.FeedbackPresenter
import co.jalrovex.tokyo.profile.presentation.feedback.FeedbackView
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.hideKeyboard
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import com.redmadrobot.inputmask.MaskedTextChangedListener

import moxy.ktx.moxyPresenter

class FeedbackFragment : BaseAnalyticFragment<FragmentFeedbackBinding>(R.layout.fragment_feedback),
    FeedbackView {

    companion object {
        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    override var analyticScreenName = "Profile_Feedback"

    /**
     * Resolved from the fragment's scope. moxyPresenter keeps the same instance across
     * configuration changes.
     */
    private val presenter: FeedbackPresenter by moxyPresenter {
        scope.getInstance(FeedbackPresenter::class.java)
    }

    override val bindingProvider: (View) -> FragmentFeedbackBinding
        get() = FragmentFeedbackBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.addSystemTopPadding()
            // Each [0] is a required digit, so input shows as +7 (XXX) XXX-XX-XX with the country
            // prefix fixed.
            etPhone.addTextChangedListener(MaskedTextChangedListener(
                "+7 ([000]) [000]-[00]-[00]",
                etPhone
            ))
            btnSend.setOnClickListener {
                // The texts are sent exactly as displayed, so the phone value includes the mask's
                // prefix and punctuation.
                presenter.sendFeedback(
                    etName.text.toString(),
                    etPhone.text.toString(),
                    etText.text.toString()
                )
            }
        }
    }

    override fun setName(name: String) {
        binding.etName.setText(name)
    }

    override fun setPhone(phone: String) {
        binding.etPhone.setText(phone)
    }

    override fun showLoading(show: Boolean) {
        binding.pbFeedback.isVisible = show
    }

    /**
     * Hiding the keyboard and moving focus to the overlay happen on both show and hide. While
     * shown, the button label is blanked and then restored from the string resource.
     */
    override fun showSubmitLoading(show: Boolean) = with(binding) {
        hideKeyboard()
        overlay.requestFocus()
        overlay.isVisible = show
        pbFeedbackSubmit.isVisible = show
        btnSend.text = if (show) "" else getString(R.string.action_feedback_send)
    }

    override fun showSuccessModal() {
        // Shown on the parent fragment's manager under the dialog's fixed tag.
        FeedbackSuccessDialogFragment.newInstance().show(parentFragmentManager, FeedbackSuccessDialogFragment.TAG)
    }

    /**
     * Toolbar navigation also calls this, so all back navigation goes through the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
