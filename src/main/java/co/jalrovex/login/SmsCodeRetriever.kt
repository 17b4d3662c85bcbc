package co.jalrovex.login

import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Finds the code in the SMS that the user let the app read (SMS User Consent API).
 */
class SmsCodeRetriever(private val codeLength: Int = 4) {

    /** The first run of [codeLength] digits in the message, or null. */
    fun retrieveSmsCode(intent: Intent): String? {
        val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return null
        return Regex("(?<!\\d)\\d{$codeLength}(?!\\d)").find(message)?.value
    }
}
