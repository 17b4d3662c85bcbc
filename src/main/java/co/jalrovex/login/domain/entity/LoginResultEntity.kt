/*
 * Domain form of a login result, a token plus new-user flag, as one LoginResult.
 */
package co.jalrovex.login.domain.entity

internal data class LoginResultEntity(
    val token: String,
    val isNewUser: Boolean,
) : LoginResult()
