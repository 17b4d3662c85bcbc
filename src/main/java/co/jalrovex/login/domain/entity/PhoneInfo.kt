package co.jalrovex.login.domain.entity

/**
 * The phone the last code was sent to, how many seconds must pass before another may be sent,
 * and when ([sentAtMillis], wall clock) it was sent.
 */
data class PhoneInfo(
    val phone: String,
    val resendDelay: Long,
    val sentAtMillis: Long,
)
