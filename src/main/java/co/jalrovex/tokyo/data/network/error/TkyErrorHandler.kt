package co.jalrovex.tokyo.data.network.error

import co.jalrovex.network.AuthHolder
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.handler.DefaultErrorHandler

/**
 * The app's error texts; an invalid token also logs the user out, so the screens that need a
 * login offer it again.
 */
class TkyErrorHandler(
    private val authHolder: AuthHolder,
    networkUnavailableMessage: String,
    unknownErrorMessage: String
) : DefaultErrorHandler(networkUnavailableMessage, unknownErrorMessage) {

    override fun proceed(error: Throwable, onMessage: (String) -> Unit) {
        if (error is InvalidToken) {
            authHolder.token = null
        }
        super.proceed(error, onMessage)
    }
}
