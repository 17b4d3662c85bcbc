/*
 * Holds whether advertising and order-status push notifications are enabled.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

data class NotificationSettingsEntity(
    val adsPushEnabled: Boolean,
    val orderStatusPushEnabled: Boolean
)
