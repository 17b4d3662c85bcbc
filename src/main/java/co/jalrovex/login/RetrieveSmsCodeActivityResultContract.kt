package co.jalrovex.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

/**
 * Shows the SMS User Consent prompt (the consent intent itself) and gives the intent with the
 * message when the user allowed reading it, or null.
 */
class RetrieveSmsCodeActivityResultContract : ActivityResultContract<Intent, Intent?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? =
        intent.takeIf { resultCode == Activity.RESULT_OK }
}
