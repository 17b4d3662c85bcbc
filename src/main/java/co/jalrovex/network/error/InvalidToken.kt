package co.jalrovex.network.error

/**
 * The server rejected the auth token: the user has to log in again.
 */
class InvalidToken(message: String = "Требуется авторизация") : ApiError(message)
