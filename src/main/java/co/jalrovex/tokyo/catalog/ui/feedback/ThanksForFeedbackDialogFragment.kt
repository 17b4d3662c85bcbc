/*
 * Shows a bottom sheet after feedback is sent, with a Done button that closes it and a Tips button
 * that opens a link in another app. Callers build it through newInstance, which stores the
 * delivery type and optional tips URL in the fragment arguments. onCreate reads them back into
 * fields, and onViewCreated then uses them to decide whether Tips is shown. The fragment must be
 * created through newInstance, because onCreate calls requireArguments and casts the delivery type
 * without a fallback.
 */
package co.jalrovex.tokyo.catalog.ui.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.DialogThanksForFeedbackBinding
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType.COURIER

class ThanksForFeedbackDialogFragment :
    BaseBottomDialogFragment<DialogThanksForFeedbackBinding>() {

    companion object {

        const val TAG = "ThanksForFeedbackDialogFragment"

        const val ARG_DELIVERY_TYPE = "delivery_type"
        const val ARG_TIPS_URL = "tips_url"

        /**
         * Values go into the arguments bundle rather than constructor parameters, because the
         * platform keeps arguments when it recreates the fragment. A null tipsUrl is stored as is
         * and later hides the Tips button.
         */
        fun newInstance(
            deliveryType: DeliveryType, tipsUrl: String?
        ): ThanksForFeedbackDialogFragment {
            val fragment = ThanksForFeedbackDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_DELIVERY_TYPE, deliveryType)
            args.putString(ARG_TIPS_URL, tipsUrl)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var deliveryType: DeliveryType
    private var tipsUrl: String? = null

    override val layoutResId: Int = R.layout.dialog_thanks_for_feedback
    override val bindingProvider: (View) -> DialogThanksForFeedbackBinding = DialogThanksForFeedbackBinding::bind

    override fun getTheme(): Int = co.jalrovex.tokyo.cart_core.R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unchecked cast throws if the arguments hold no delivery type, so this relies on
        // newInstance having been used.
        deliveryType = requireArguments().getSerializable(ARG_DELIVERY_TYPE) as DeliveryType
        tipsUrl = requireArguments().getString(ARG_TIPS_URL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addListeners()

        // Tips are offered only for courier delivery with a known tips link
        binding.btnTips.visibility =
            if (deliveryType == COURIER && tipsUrl != null) VISIBLE else GONE
    }

    private fun addListeners() {
        binding.btnDone.setOnClickListener {
            dismiss()
        }
        // This listener is only reachable when tipsUrl is non-null, because the button is gone
        // otherwise, so Uri.parse gets a real string.
        binding.btnTips.setOnClickListener {
            val intent = Intent(ACTION_VIEW)
            intent.data = Uri.parse(tipsUrl)
            // If no installed app can handle the link, the exception is swallowed and the sheet
            // simply stays open.
            try {
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
