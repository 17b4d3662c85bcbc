/*
 * Holds an age-confirmation flag and its timestamp, and treats the confirmation as expiring after
 * thirty days.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

import kotlin.math.abs

data class AgeConfirmationState(
    private val isAgeConfirmed: Boolean,
    val confirmationDate: Long
) {
    /**
     * Because of abs, a timestamp in the future also passes if it is within thirty days; a
     * confirmation made 31 days ago gives false.
     */
    val isAgeConfirmedWithLifetime: Boolean
        get() = isAgeConfirmed && (abs(System.currentTimeMillis() - confirmationDate) < AGE_CONFIRMATION_LIFETIME_MS)

    companion object {
        private const val AGE_CONFIRMATION_LIFETIME_MS = 30L * 24 * 60 * 60 * 1000
    }
}
