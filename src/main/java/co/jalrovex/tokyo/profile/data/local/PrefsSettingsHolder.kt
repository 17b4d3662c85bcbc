/*
 * Stores the notification and age-confirmation settings as key-value pairs in a private
 * SharedPreferences file and builds fresh domain objects from them on every read. Writes use
 * apply(), so later reads through the same preferences see the new values at once while the disk
 * write happens in the background. clearSettings wipes every key of this file, after which reads
 * fall back to their defaults.
 */
package co.jalrovex.tokyo.profile.data.local

import android.content.Context

import co.jalrovex.tokyo.profile_core.domain.SettingsHolder
import co.jalrovex.tokyo.profile_core.domain.entities.AgeConfirmationState
import co.jalrovex.tokyo.profile_core.domain.entities.NotificationSettingsEntity

/**
 * Keeps the settings in the SharedPreferences file [prefsName]; one file per kind of user.
 * Pushes are enabled until the user turns them off.
 */
class PrefsSettingsHolder(
    context: Context,
    prefsName: String
) : SettingsHolder {

    /**
     * Keys inside the file; renaming one leaves the stored value unreachable, and reads fall back
     * to the default.
     */
    companion object {
        private const val KEY_ADS_PUSH = "ads_push_enabled"
        private const val KEY_ORDER_STATUS_PUSH = "order_status_push_enabled"
        private const val KEY_AGE_CONFIRMED = "age_confirmed"
        private const val KEY_AGE_CONFIRMATION_DATE = "age_confirmation_date"
    }

    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    override var notificationSettings: NotificationSettingsEntity
        get() = NotificationSettingsEntity(
            adsPushEnabled = prefs.getBoolean(KEY_ADS_PUSH, true),
            orderStatusPushEnabled = prefs.getBoolean(KEY_ORDER_STATUS_PUSH, true)
        )
        set(value) {
            prefs.edit()
                .putBoolean(KEY_ADS_PUSH, value.adsPushEnabled)
                .putBoolean(KEY_ORDER_STATUS_PUSH, value.orderStatusPushEnabled)
                .apply()
        }

    /**
     * Before any call to setAgeConfirmed this reads as not confirmed, with date 0.
     */
    override val ageConfirmationState: AgeConfirmationState
        get() = AgeConfirmationState(
            isAgeConfirmed = prefs.getBoolean(KEY_AGE_CONFIRMED, false),
            confirmationDate = prefs.getLong(KEY_AGE_CONFIRMATION_DATE, 0L)
        )

    /**
     * The current wall-clock time in milliseconds is stored even when isAgeConfirmed is false, so
     * the date marks the last change and not only a confirmation.
     */
    override fun setAgeConfirmed(isAgeConfirmed: Boolean) {
        prefs.edit()
            .putBoolean(KEY_AGE_CONFIRMED, isAgeConfirmed)
            .putLong(KEY_AGE_CONFIRMATION_DATE, System.currentTimeMillis())
            .apply()
    }

    override fun clearSettings() {
        prefs.edit().clear().apply()
    }
}
