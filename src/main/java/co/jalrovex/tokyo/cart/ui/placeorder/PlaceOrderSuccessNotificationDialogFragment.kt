/*
 * Shows a success sheet offering two choices, going to the bot or opening notifications. It uses
 * its own layout, and onViewCreated sets no content, only click listeners. Each button resolves
 * PlaceOrderSuccessNotificationDialogCallback from the parent fragment first, then the activity,
 * calls the matching method, and dismisses the sheet.
 */
package co.jalrovex.tokyo.cart.ui.placeorder

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.DialogPlaceOrderSuccessNotificationsBinding

class PlaceOrderSuccessNotificationDialogFragment :
    BaseBottomDialogFragment<DialogPlaceOrderSuccessNotificationsBinding>() {

    /**
     * A host must implement both methods. A host without this interface receives no call, though
     * the sheet still closes.
     */
    interface PlaceOrderSuccessNotificationDialogCallback {
        fun onGoToBotClicked()
        fun onNotificationsClicked()
    }

    companion object {
        const val TAG = "PlaceOrderSuccessNotificationDialogFragment"

        fun newInstance() = PlaceOrderSuccessNotificationDialogFragment()
    }

    /**
     * This is not the shared confirm-modal layout, so onViewCreated sets no image or text.
     */
    override val layoutResId = R.layout.dialog_place_order_success_notifications

    override val bindingProvider: (View) -> DialogPlaceOrderSuccessNotificationsBinding =
        DialogPlaceOrderSuccessNotificationsBinding::bind

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent fragment is preferred over the host activity as callback
        binding.btnBot.setOnClickListener {
            (parentFragment as? PlaceOrderSuccessNotificationDialogCallback ?: requireActivity() as? PlaceOrderSuccessNotificationDialogCallback)?.onGoToBotClicked()
            // Dismissing after the callback keeps the fragment attached while requireActivity()
            // resolves the host.
            dismiss()
        }
        // Uses the same lookup as the bot button and differs only in the method called. A change
        // to the lookup order must be made in both listeners.
        binding.btnNotifications.setOnClickListener {
            (parentFragment as? PlaceOrderSuccessNotificationDialogCallback ?: requireActivity() as? PlaceOrderSuccessNotificationDialogCallback)?.onNotificationsClicked()
            dismiss()
        }
    }
}
