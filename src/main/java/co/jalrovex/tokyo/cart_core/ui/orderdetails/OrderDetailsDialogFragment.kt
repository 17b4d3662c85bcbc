/*
 * A bottom-sheet dialog for one order, built from its arguments. newInstance stores the order
 * number and the ongoing flag, installModules turns them into an OrderDetailsInfoModel for the
 * injected presenter, and the presenter then calls back with loading, the loaded order or exit.
 * The loaded order goes to an Epoxy controller for the list and decides which single footer sits
 * on the root view; that footer is replaced for each new order. Paying launches an external
 * payment screen. Repeating notifies the parent fragment or activity and dismisses.
 */
package co.jalrovex.tokyo.cart_core.ui.orderdetails

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import co.jalrovex.cctpayment.PaymentScreenLauncher
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.databinding.DialogOrderDetailsBinding
import co.jalrovex.tokyo.cart_core.databinding.LayoutOrderDetailsPaymentBinding
import co.jalrovex.tokyo.cart_core.databinding.LayoutOrderDetailsRepeatOrderBinding
import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsInfoModel
import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsModel
import co.jalrovex.tokyo.cart_core.presentation.orderdetails.OrderDetailsPresenter
import co.jalrovex.tokyo.cart_core.presentation.orderdetails.OrderDetailsView
import co.jalrovex.tokyo.cart_core.ui.orderdetails.adapter.OrderDetailsController

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * One order: number, status, details or products, and a footer to pay for it (when it awaits
 * payment) or to repeat it. Repeating is left to the parent fragment, which implements
 * [OrderDetailsDialogCallback].
 */
class OrderDetailsDialogFragment : BaseBottomDialogFragment<DialogOrderDetailsBinding>(), OrderDetailsView {

    /**
     * Looked up on the parent fragment first, then on the activity. If neither implements it, the
     * tap only dismisses.
     */
    interface OrderDetailsDialogCallback {
        fun onRepeatOrderClicked(orderNumber: Long)
    }

    companion object {
        const val TAG = "OrderDetailsDialogFragment"

        private const val ARG_ORDER_NUMBER = "order_number"
        private const val ARG_IS_NEW_ORDER = "is_new_order"

        /**
         * [isNewOrder]: an ongoing order (from the catalog's active orders) rather than one from
         * the order history.
         */
        fun newInstance(orderNumber: Long, isNewOrder: Boolean = true) = OrderDetailsDialogFragment().apply {
            // The order number and flag live in the arguments bundle, so they survive the fragment
            // being recreated.
            arguments = bundleOf(
                ARG_ORDER_NUMBER to orderNumber,
                ARG_IS_NEW_ORDER to isNewOrder
            )
        }
    }

    override val layoutResId: Int = R.layout.dialog_order_details

    override val bindingProvider: (View) -> DialogOrderDetailsBinding = DialogOrderDetailsBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * moxyPresenter keeps one presenter across recreation. It obtains the presenter from this
     * fragment's scope, which must already hold the module installed in installModules.
     */
    private val presenter: OrderDetailsPresenter by moxyPresenter {
        scope.getInstance(OrderDetailsPresenter::class.java)
    }

    /**
     * Read from the arguments on each access; Bundle.getLong yields 0 when the key is absent.
     */
    private val orderNumber: Long
        get() = requireArguments().getLong(ARG_ORDER_NUMBER)

    private val controller = OrderDetailsController()

    private var footer: View? = null

    /**
     * The info model is bound in the scope so that OrderDetailsPresenter can take it as a
     * constructor dependency. The default of true matches newInstance's default for isNewOrder.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                bind(OrderDetailsInfoModel::class.java).toInstance(
                    OrderDetailsInfoModel(
                        orderNumber = orderNumber,
                        isNewOrder = requireArguments().getBoolean(ARG_IS_NEW_ORDER, true)
                    )
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller builds nothing until the presenter supplies an order.
        binding.rvOrderDetails.setController(controller)
    }

    override fun onDestroyView() {
        // Cleared together with the view, so a later showFooter never tries to remove a view that
        // belongs to an old root.
        footer = null
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        showOverlayProgress(show)
    }

    override fun showOrderInfo(order: OrderDetailsModel) {
        // Hides the progress started by showLoading(true), since the presenter never sends
        // showLoading(false).
        showOverlayProgress(false)
        controller.order = order
        showFooter(order)
    }

    override fun exit() {
        showOverlayProgress(false)
        dismiss()
    }

    private fun showFooter(order: OrderDetailsModel) {
        // Removing the previous footer first keeps a second order from stacking two footers on the
        // root.
        footer?.let { binding.root.removeView(it) }
        footer = when {
            // Payment takes precedence over repeating when both apply. The null check also lets
            // paymentUrl pass to openPaymentPage as a non-null String.
            order.canMakePayment && order.paymentUrl != null -> {
                LayoutOrderDetailsPaymentBinding.inflate(layoutInflater, binding.root, true).run {
                    btnMakePayment.setOnClickListener { openPaymentPage(order.paymentUrl) }
                    root
                }
            }
            order.canBeRepeated -> {
                LayoutOrderDetailsRepeatOrderBinding.inflate(layoutInflater, binding.root, true).run {
                    btnRepeatOrder.setOnClickListener {
                        ((parentFragment as? OrderDetailsDialogCallback) ?: (activity as? OrderDetailsDialogCallback))
                            ?.onRepeatOrderClicked(orderNumber)
                        // Dismisses even when no callback host was found.
                        dismiss()
                    }
                    root
                }
            }
            else -> null
        }
        // Forces the new footer visible, whatever visibility its layout declares.
        footer?.isVisible = true
    }

    private fun openPaymentPage(paymentUrl: String) {
        // Without an AppCompatActivity, the tap does nothing.
        val activity = activity as? AppCompatActivity ?: return
        try {
            // The dialog closes only after the payment screen has launched. If no activity can
            // handle it, a toast is shown and the dialog stays open.
            PaymentScreenLauncher().apply { attachActivity(activity) }.launchPaymentScreen(paymentUrl)
            dismiss()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.error_order_details_payment_page, Toast.LENGTH_SHORT).show()
        }
    }
}
