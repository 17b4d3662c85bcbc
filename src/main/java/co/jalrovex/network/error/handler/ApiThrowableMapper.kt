package co.jalrovex.network.error.handler

import co.jalrovex.network.error.ApiError

/**
 * Maps one server error to an ApiError. [key] is the request field the error belongs to, and
 * [error] is its `code to message`.
 */
interface ApiThrowableMapper {
  fun map(key: String, error: Pair<String, String>): ApiError
}
