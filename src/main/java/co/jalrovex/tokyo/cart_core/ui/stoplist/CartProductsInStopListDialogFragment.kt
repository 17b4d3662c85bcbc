/*
 * A bottom-sheet dialog that lists a StopListedCartModel passed in its arguments and forwards the
 * user's choice. The model is read lazily and handed to the controller once the list view is set
 * up. Either button calls the callback, looked up first on the parent fragment and then on the
 * activity, and then dismisses the dialog.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.databinding.DialogProductsInStopListBinding
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.cart_core.ui.stoplist.adapter.CartStopListController
import co.jalrovex.tokyo.cart_core.ui.stoplist.adapter.StopListItemDecoration

/**
 * Lists the cart products that ran out; the answer goes to the parent fragment, which implements
 * [StopListDialogCallback].
 */
class CartProductsInStopListDialogFragment : BaseBottomDialogFragment<DialogProductsInStopListBinding>() {

    /**
     * Both actions end with the dialog dismissed. The callback only decides what happens to the
     * cart afterwards.
     */
    interface StopListDialogCallback {
        /**
         * Remove the stop-listed products and go on placing the order.
         */
        fun onDeleteAndResumeClicked()

        /**
         * Remove the stop-listed products and stay in the cart.
         */
        fun onDeleteAndExitClicked()
    }

    companion object {
        private const val ARG_STOP_LIST = "stop_list"

        /**
         * The model travels in the arguments bundle, so it must be Parcelable.
         */
        fun newInstance(stopList: StopListedCartModel) = CartProductsInStopListDialogFragment().apply {
            arguments = bundleOf(ARG_STOP_LIST to stopList)
        }
    }

    override val layoutResId: Int = R.layout.dialog_products_in_stop_list

    override val bindingProvider: (View) -> DialogProductsInStopListBinding = DialogProductsInStopListBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private val stopList: StopListedCartModel by lazy {
        // The double bang throws when the fragment was created without the stop-list argument, for
        // example without going through newInstance.
        requireArguments().getParcelable<StopListedCartModel>(ARG_STOP_LIST)!!
    }

    /**
     * Resolved at click time. With no host, the choice is dropped, but the dialog still closes.
     */
    private val callback: StopListDialogCallback?
        get() = (parentFragment as? StopListDialogCallback) ?: (activity as? StopListDialogCallback)

    /**
     * lazy builds one controller per fragment instance. Resources are first read when
     * onViewCreated touches the controller, by which point the fragment is attached.
     */
    private val controller by lazy {
        CartStopListController(
            resources = resources,
            deleteAndResumeClickListener = {
                callback?.onDeleteAndResumeClicked()
                dismiss()
            },
            deleteAndExitClickListener = {
                callback?.onDeleteAndExitClicked()
                dismiss()
            }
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
