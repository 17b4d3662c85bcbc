package co.jalrovex.tokyo.profile_core.domain

import co.jalrovex.tokyo.profile_core.domain.entities.AgeConfirmationState
import co.jalrovex.tokyo.profile_core.domain.entities.NotificationSettingsEntity

/**
 * Settings kept on the device for one kind of user (logged in or guest).
 */
interface SettingsHolder {

    var notificationSettings: NotificationSettingsEntity

    val ageConfirmationState: AgeConfirmationState

    /**
     * Stores the answer with the current time as its confirmation date.
     */
    fun setAgeConfirmed(isAgeConfirmed: Boolean)

    fun clearSettings()
}
