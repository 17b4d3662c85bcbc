package co.jalrovex.network.error

/**
 * No network connection: the request was not sent.
 */
class NetworkUnavailable(message: String = "Нет подключения к интернету") : ApiError(message)
