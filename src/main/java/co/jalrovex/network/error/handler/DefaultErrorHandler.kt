package co.jalrovex.network.error.handler

import co.jalrovex.network.error.ApiError
import co.jalrovex.network.error.NetworkUnavailable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * No connection (NetworkUnavailable, or a socket that could not reach the server) gives
 * [networkUnavailableMessage]; an ApiError its own message; anything else, or a blank message,
 * [unknownErrorMessage]. The app's provider may pass texts from its resources.
 */
open class DefaultErrorHandler(
  private val networkUnavailableMessage: String = NETWORK_UNAVAILABLE_MESSAGE,
  private val unknownErrorMessage: String = UNKNOWN_ERROR_MESSAGE
) : ErrorHandler {

  override fun proceed(error: Throwable, onMessage: (String) -> Unit) {
    onMessage(messageOf(error))
  }

  protected open fun messageOf(error: Throwable): String = when (error) {
    is NetworkUnavailable,
    is UnknownHostException,
    is ConnectException,
    is SocketTimeoutException -> networkUnavailableMessage
    is ApiError -> error.message.ifBlank { unknownErrorMessage }
    else -> unknownErrorMessage
  }

  companion object {
    const val NETWORK_UNAVAILABLE_MESSAGE = "Нет подключения к интернету"
    const val UNKNOWN_ERROR_MESSAGE = "Неизвестная ошибка"
  }
}
