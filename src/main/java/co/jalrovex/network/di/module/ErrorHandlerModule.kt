/*
 * Binds the error parser, the throwable mapper and the error handler to provider classes that the
 * caller passes in, so each app picks its own implementations. Each binding yields one shared
 * instance within the scope that installs this module.
 */
package co.jalrovex.network.di.module

import co.jalrovex.network.error.handler.ApiErrorParser
import co.jalrovex.network.error.handler.ApiThrowableMapper
import co.jalrovex.network.error.handler.ErrorHandler
import javax.inject.Provider
import toothpick.config.Module

class ErrorHandlerModule(
  errorParserProvider: Class<out Provider<out ApiErrorParser>>? = null,
  throwableMapperProvider: Class<out Provider<out ApiThrowableMapper>>? = null,
  errorHandlerProvider: Class<out Provider<out ErrorHandler>>? = null
) : Module() {
  init {
    bind(ApiErrorParser::class.java)
      .toProvider(errorParserProvider)
      .providesSingleton()

      bind(ApiThrowableMapper::class.java)
      .toProvider(throwableMapperProvider)
      .providesSingleton()

      bind(ErrorHandler::class.java)
      .toProvider(errorHandlerProvider)
      .providesSingleton()
  }
}
