package co.jalrovex.tokyo.cart.ui.placeorder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.jalrovex.cctpayment.PaymentScreenLauncher
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.BackPressListener
import co.jalrovex.core.mvp.ui.ScopeHolder
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.navigation.PlaceOrderResult
import toothpick.Toothpick

/**
 * The last screen of the checkout flow, an empty screen that carries out how the checkout ends:
 * - success: the success sheet (with an offer to turn notifications on when they are off);
 *   closing it, or Back, leaves the flow; "go to the bot" is passed on to the activity;
 * - payment: the payment page opens and the flow is left; if no page can be opened, the failure
 *   sheet is shown instead;
 * - back to menu: the flow is left for the first screen of the screens around it.
 *
 * The flow is left through the router of the screens around the checkout flow, so it ends there
 * whether the flow was opened at the root or inside another flow.
 */
class PlaceOrderResultFragment : Fragment(),
    BackPressListener,
    PlaceOrderSuccessDialogFragment.PlaceOrderSuccessDialogCallback,
    PlaceOrderSuccessNotificationDialogFragment.PlaceOrderSuccessNotificationDialogCallback {

    companion object {
        private const val ARG_RESULT = "result"
        private const val ARG_PAYMENT_URL = "payment_url"
        private const val DIALOG_TAG = "place_order_result"

        fun newInstance(result: PlaceOrderResult, paymentUrl: String? = null) = PlaceOrderResultFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_RESULT, result.name)
                putString(ARG_PAYMENT_URL, paymentUrl)
            }
        }
    }

    private val result: PlaceOrderResult
        get() = PlaceOrderResult.valueOf(requireArguments().getString(ARG_RESULT) ?: PlaceOrderResult.SUCCESS.name)

    private var isFinished = false

    private val dialogDismissWatcher = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // The sheet is gone for good (not for a configuration change): the flow ends.
            val activity = activity
            if (f.tag == DIALOG_TAG && activity?.isChangingConfigurations != true && activity?.isFinishing != true) {
                leaveFlow()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            setBackgroundColor(resources.getColor(R.color.color_white, null))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.registerFragmentLifecycleCallbacks(dialogDismissWatcher, false)
        if (savedInstanceState != null) return

        when (result) {
            PlaceOrderResult.SUCCESS -> showSheet(
                if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                    PlaceOrderSuccessDialogFragment.newInstance()
                } else {
                    PlaceOrderSuccessNotificationDialogFragment.newInstance()
                }
            )
            PlaceOrderResult.PAYMENT_REQUIRED -> openPaymentPage()
            PlaceOrderResult.BACK_TO_MENU -> leaveFlow(toFirstScreen = true)
        }
    }

    override fun onDestroy() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(dialogDismissWatcher)
        super.onDestroy()
    }

    override fun onBackPressed() {
        leaveFlow()
    }

    override fun onGoToBotClicked() {
        (activity as? PlaceOrderSuccessDialogFragment.PlaceOrderSuccessDialogCallback)?.onGoToBotClicked()
    }

    override fun onNotificationsClicked() {
        val context = context ?: return
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }

    private fun openPaymentPage() {
        val url = requireArguments().getString(ARG_PAYMENT_URL).orEmpty()
        try {
            flowScopeHolder()?.scope?.getInstance(PaymentScreenLauncher::class.java)?.launchPaymentScreen(url)
                ?: throw ActivityNotFoundException()
            leaveFlow()
        } catch (e: ActivityNotFoundException) {
            showSheet(PlaceOrderFailureDialogFragment.newInstance())
        }
    }

    private fun showSheet(sheet: androidx.fragment.app.DialogFragment) {
        sheet.show(childFragmentManager, DIALOG_TAG)
    }

    private fun flowScopeHolder(): ScopeHolder? = parentFragment as? ScopeHolder

    /**
     * Closes the checkout flow on the router of the screens around it: back to the screen that
     * opened it, or to their first screen.
     */
    private fun leaveFlow(toFirstScreen: Boolean = false) {
        if (isFinished) return
        isFinished = true
        val enclosingScopeName = flowScopeHolder()?.parentScopeName ?: return
        if (!Toothpick.isScopeOpen(enclosingScopeName)) return
        val router = Toothpick.openScope(enclosingScopeName).getInstance(FlowRouter::class.java)
        // Posted, so the flow is not removed while a fragment transaction of it is running.
        Handler(Looper.getMainLooper()).post {
            if (toFirstScreen) router.backTo(null) else router.exit()
        }
    }
}
