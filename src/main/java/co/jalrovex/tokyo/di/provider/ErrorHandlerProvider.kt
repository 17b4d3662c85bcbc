/*
 * Builds TkyErrorHandler with the auth holder and two user-facing messages, one for no network and
 * one for unknown errors. The strings are read from resources when get() runs and passed as
 * values, so a later language change does not reach an existing handler.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.network.AuthHolder
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.data.network.error.TkyErrorHandler

import javax.inject.Inject
import javax.inject.Provider

class ErrorHandlerProvider @Inject constructor(
    private val authHolder: AuthHolder,
    private val resourceManager: ResourceManager
) : Provider<ErrorHandler> {
    override fun get(): ErrorHandler = TkyErrorHandler(
        authHolder = authHolder,
        networkUnavailableMessage = resourceManager.getString(R.string.error_network_unavailable),
        unknownErrorMessage = resourceManager.getString(R.string.error_unknown)
    )
}
