/*
 * Shows a bottom sheet that lists unavailable presents, with a footer pinned to the bottom
 * offering to remove the promo code or change the delivery time. The Moxy presenter drives the
 * view: it fills the list through the controller, toggles overlay progress and calls exit. Results
 * reach the parent fragment through Callback, and only if the parent implements it. The system
 * message subscription lives only between onResume and onPause.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.mvp.ui.bottom_sheet.BottomSheetDialog
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.DialogUnavailablePresentBinding
import co.jalrovex.tokyo.cart.presentation.models.placeorder.UnavailablePresentModel
import co.jalrovex.tokyo.cart.presentation.placeorder.unavailable_present.UnavailablePresentPresenter
import co.jalrovex.tokyo.cart.presentation.placeorder.unavailable_present.UnavailablePresentView
import co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.adapter.UnavailablePresentItemDecoration
import co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.adapter.UnavailablePresentsController
import co.jalrovex.tokyo.resources.updatePadding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import moxy.ktx.moxyPresenter

class UnavailablePresentDialogFragment : BaseBottomDialogFragment<DialogUnavailablePresentBinding>(),
    UnavailablePresentView {

    private val presenter by moxyPresenter {
        scope.getInstance(UnavailablePresentPresenter::class.java)
    }

    private val controller by lazy { UnavailablePresentsController(resources) }
    private val systemMessageNotifier by lazy {
        scope.getInstance(SystemMessageNotifier::class.java)
    }

    private var notifierDisposable: Disposable? = null

    override fun getTheme() = co.jalrovex.tokyo.cart_core.R.style.BottomSheetDialogTheme

    override val layoutResId = R.layout.dialog_unavailable_present

    override val bindingProvider: (View) -> DialogUnavailablePresentBinding = DialogUnavailablePresentBinding::bind

    /**
     * The footer is added in the show listener, after the dialog's views exist; if addFooter
     * cannot find the container, the sheet is shown without a footer.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setOnShowListener { addFooter(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            rvProducts.setController(controller)
            rvProducts.addItemDecoration(UnavailablePresentItemDecoration(rvProducts.context))
            rvProducts.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onResume() {
        // A new subscription is made on each resume and disposed in onPause, so only one is ever
        // live and messages tagged "UnavailablePresent" show on binding.root only while the sheet
        // is in the foreground.
        notifierDisposable = systemMessageNotifier.subscribe(
            AndroidSchedulers.mainThread(),
            binding.root,
            "UnavailablePresent"
        )
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        notifierDisposable?.dispose()
    }

    /**
     * If the parent fragment does not implement Callback, the progress request is dropped with no
     * error.
     */
    override fun showOverlayProgress(show: Boolean) {
        (parentFragment as? Callback)?.showOverlayProgress(show)
    }

    override fun setUnavailablePresents(presents: List<UnavailablePresentModel>) = controller.setProducts(presents)

    override fun exit(isPromocodeRemoved: Boolean) {
        // The parent is told only when the promo was removed, but the sheet is dismissed in both
        // cases.
        if (isPromocodeRemoved) (parentFragment as? Callback)?.onPromoRemoved()
        dismiss()
    }

    private fun addFooter(dialog: DialogInterface) {
        // The cast relies on the base class creating its dialog as this BottomSheetDialog type.
        val bsDialog = dialog as BottomSheetDialog

        val container = bsDialog
            .findViewById<FrameLayout>(com.google.android.material.R.id.container) ?: return

        val footer =
            bsDialog.layoutInflater.inflate(R.layout.layout_unavailable_present_footer, null)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // With BOTTOM gravity in the FrameLayout, the footer sits over the lower edge of the
        // sheet's content instead of scrolling with it.
        layoutParams.gravity = Gravity.BOTTOM
        footer.layoutParams = layoutParams

        container.addView(footer)

        // Removing the promo leaves the sheet open; the presenter closes it later through exit.
        footer.findViewById<Button>(R.id.btnRemovePromo).setOnClickListener {
            presenter.onRemovePromoClicked()
        }

        footer.findViewById<Button>(R.id.btnChangeDeliveryTime).setOnClickListener {
            // Changing delivery time hands off to the presenter and closes the sheet at once,
            // without waiting for exit.
            presenter.onChangeDeliveryTimeClicked()
            dismiss()
        }

        // Once the footer is measured, pad the content so it is not hidden behind it
        footer.post {
            // measuredHeight is only known after layout, which is why this runs in post. For
            // example, a 120 px footer gives contentContainer a 120 px bottom padding, so the last
            // list item can scroll clear of the footer.
            binding.contentContainer.updatePadding(bottom = footer.measuredHeight)
            container.requestLayout()
        }
    }

    /**
     * Implemented by the hosting parent fragment and looked up through parentFragment each time it
     * is needed.
     */
    interface Callback {
        fun onPromoRemoved()

        fun showOverlayProgress(show: Boolean)
    }

    companion object {
        const val TAG = "UnavailablePresentDialogFragment"

        fun newInstance() = UnavailablePresentDialogFragment()
    }
}
