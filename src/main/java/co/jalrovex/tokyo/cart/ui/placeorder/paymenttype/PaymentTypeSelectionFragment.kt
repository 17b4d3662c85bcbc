/*
 * Shows the checkout's payment types through PaymentTypeSelectionPresenter. The presenter switches
 * between loading, content and error with showLoading, showContent and showError, and passes the
 * data in with showPaymentTypes for PaymentTypeController to draw. Payment type taps, email and
 * change edits and the no-change checkbox go from the controller straight to the presenter. Done
 * and Retry also go to the presenter, and showSaveProgress reflects a save in progress.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.FragmentPaymentTypeSelectionBinding
import co.jalrovex.tokyo.cart.presentation.models.paymenttype.PaymentTypeSelectionModel
import co.jalrovex.tokyo.cart.presentation.placeorder.paymenttype.PaymentTypeSelectionPresenter
import co.jalrovex.tokyo.cart.presentation.placeorder.paymenttype.PaymentTypeSelectionView
import co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter.PaymentTypeController
import co.jalrovex.tokyo.resources.hideKeyboard
import moxy.ktx.moxyPresenter

/**
 * The checkout's payment type screen.
 */
class PaymentTypeSelectionFragment :
    BaseFragment<FragmentPaymentTypeSelectionBinding>(R.layout.fragment_payment_type_selection),
    PaymentTypeSelectionView {

    companion object {
        fun newInstance(): PaymentTypeSelectionFragment = PaymentTypeSelectionFragment()
    }

    private val presenter by moxyPresenter { scope.getInstance(PaymentTypeSelectionPresenter::class.java) }

    override val bindingProvider: (View) -> FragmentPaymentTypeSelectionBinding =
        FragmentPaymentTypeSelectionBinding::bind

    /**
     * Lazy, so the presenter is first reached when the list is set up in onViewCreated.
     */
    private val controller by lazy {
        PaymentTypeController(
            presenter::onPaymentTypeClicked,
            presenter::onEmailChanged,
            presenter::onChangeFromChanged,
            presenter::onNoChangeCheckedChanged
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rvPaymentTypes.setController(controller)
        binding.layoutError.btnRetry.setOnClickListener { presenter.onRetryClicked() }
        binding.btnDone.setOnClickListener {
            // The keyboard from the email or change field is hidden before saving.
            hideKeyboard()
            presenter.onDoneClicked()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Each state method sets all four views, so the previous state never stays visible; the done
     * area shows only with content.
     */
    override fun showLoading() {
        binding.progressBar.isVisible = true
        binding.rvPaymentTypes.isVisible = false
        binding.layoutError.root.isVisible = false
        binding.containerDone.isVisible = false
    }

    override fun showContent() {
        binding.progressBar.isVisible = false
        binding.rvPaymentTypes.isVisible = true
        binding.layoutError.root.isVisible = false
        binding.containerDone.isVisible = true
    }

    override fun showError(message: String) {
        binding.progressBar.isVisible = false
        binding.rvPaymentTypes.isVisible = false
        binding.layoutError.root.isVisible = true
        // The error text comes from the presenter.
        binding.layoutError.tvErrorMessage.text = message
        binding.containerDone.isVisible = false
    }

    /**
     * Only feeds the controller; the list stays hidden until showContent.
     */
    override fun showPaymentTypes(model: PaymentTypeSelectionModel) {
        controller.setData(model)
    }

    override fun showSaveProgress(show: Boolean) {
        // While saving, the button is disabled, so a second tap can't start another save, and the
        // button's progress indicator shows.
        binding.btnDone.isEnabled = !show
        binding.pbDone.isVisible = show
    }
}
