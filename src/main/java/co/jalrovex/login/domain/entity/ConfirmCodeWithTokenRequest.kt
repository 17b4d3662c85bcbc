package co.jalrovex.login.domain.entity

/**
 * Confirms the received [code]. [cartToken] is the guest cart's token, so the server can hand that
 * cart over to the user; null when there is no cart.
 */
data class ConfirmCodeWithTokenRequest(
    val code: String,
    val cartToken: String?,
)
