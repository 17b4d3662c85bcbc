/*
 * A bottom-sheet dialog that lists the unavailable products of a StopListedOrderModel passed in
 * its arguments. The model is read lazily and handed to the controller once the list view is set
 * up. The add button reaches the callback only when the order can be repeated; otherwise it just
 * dismisses, like the do-nothing button. The callback is looked up first on the parent fragment
 * and then on the activity.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.databinding.DialogProductsInStopListBinding
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel
import co.jalrovex.tokyo.cart_core.ui.stoplist.adapter.OrderStopListController
import co.jalrovex.tokyo.cart_core.ui.stoplist.adapter.StopListItemDecoration

/**
 * Shown when a past order is repeated but some of its products are unavailable: the user adds the
 * available ones or does nothing. The parent fragment implements [OrderStopListDialogCallback].
 */
class OrderProductsInStopListDialogFragment : BaseBottomDialogFragment<DialogProductsInStopListBinding>() {

    /**
     * Receives the order id carried by the stop-list model, not any id held by this dialog.
     */
    interface OrderStopListDialogCallback {
        /**
         * Add the order's available products to the cart.
         */
        fun onAddAvailableProductsClicked(orderId: Long)
    }

    companion object {
        /**
         * A tag for showing the dialog through a fragment manager.
         */
        const val TAG = "OrderProductsInStopListDialogFragment"

        private const val ARG_STOP_LIST = "stop_list"

        /**
         * The model travels in the arguments bundle, so it must be Parcelable.
         */
        fun newInstance(stopList: StopListedOrderModel) = OrderProductsInStopListDialogFragment().apply {
            arguments = bundleOf(ARG_STOP_LIST to stopList)
        }
    }

    override val layoutResId: Int = R.layout.dialog_products_in_stop_list

    override val bindingProvider: (View) -> DialogProductsInStopListBinding = DialogProductsInStopListBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private val stopList: StopListedOrderModel by lazy {
        // The double bang throws when the fragment was created without the stop-list argument.
        requireArguments().getParcelable<StopListedOrderModel>(ARG_STOP_LIST)!!
    }

    private val controller by lazy {
        // When canBeRepeated is false, the add button behaves exactly like do nothing. With no
        // callback host, both buttons only dismiss.
        OrderStopListController(
            resources = resources,
            addAvailableClickListener = {
                if (stopList.canBeRepeated) {
                    ((parentFragment as? OrderStopListDialogCallback) ?: (activity as? OrderStopListDialogCallback))
                        ?.onAddAvailableProductsClicked(stopList.orderId)
                }
                dismiss()
            },
            doNothingClickListener = { dismiss() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh RecyclerView comes with each view, so the decoration is added once per view.
        binding.rvProducts.addItemDecoration(StopListItemDecoration(requireContext()))
        binding.rvProducts.setController(controller)
        // Setting stopList after setController triggers the first build.
        controller.stopList = stopList
    }
}
