/*
 * Reads one-time SMS codes through the SMS User Consent API. attach starts consent listening and
 * registers a receiver. On success, the receiver launches the consent intent through an
 * activity-result launcher. The returned intent goes to SmsCodeRetriever, and the code it yields
 * reaches the callback. The handler must be built while the fragment may still register for
 * results, and each attach needs a matching detach with the same context.
 */
package co.jalrovex.login

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsAutofillHandler(
    fragment: Fragment,
    private val smsCodeRetriever: SmsCodeRetriever,
    private val callback: (String) -> Unit
) {

    /**
     * A null result intent or a null code from the retriever ends the chain without calling the
     * callback.
     */
    private val retrieveSmsCodeResultContract = fragment.registerForActivityResult(
        RetrieveSmsCodeActivityResultContract()
    ) { intent ->
        intent
            ?.let(smsCodeRetriever::retrieveSmsCode)
            ?.toString()
            ?.let(callback)
    }

    fun attach(context: Context) {
        // A null sender means messages from any sender are offered for consent.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasters holding the SmsRetriever send permission can reach the receiver.
        // RECEIVER_EXPORTED lets the Play services process deliver to it.
        context.registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            Context.RECEIVER_EXPORTED,
        )
    }

    fun detach(context: Context) {
        context.unregisterReceiver(smsVerificationReceiver)
    }

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val smsRetrieverStatus = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                // Any status other than SUCCESS, including a missing one, is ignored.
                when(smsRetrieverStatus?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            ?.let { consentIntent ->
                                try {
                                    retrieveSmsCodeResultContract.launch(consentIntent)
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                    }
                }

            }
        }
    }
}
