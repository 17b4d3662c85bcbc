package co.jalrovex.network.error.handler

import co.jalrovex.network.error.ApiError
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.InvalidValue
import javax.inject.Inject

/**
 * Token codes give InvalidToken, validation codes give InvalidValue of the key, any other code a
 * plain ApiError. Each error carries the server's message. Codes match exactly.
 */
open class DefaultApiThrowableMapper @Inject constructor() : ApiThrowableMapper {

  override fun map(key: String, error: Pair<String, String>): ApiError = when (error.first) {
    in INVALID_TOKEN_CODES -> InvalidToken(error.second)
    in INVALID_VALUE_CODES -> InvalidValue(key, error.second)
    else -> ApiError(error.second)
  }

  companion object {
    private val INVALID_TOKEN_CODES = setOf("invalid_token", "token_expired")
    private val INVALID_VALUE_CODES = setOf("invalid_value", "required", "invalid_format")
  }
}
