package co.jalrovex.tokyo.utils.domain.error

import co.jalrovex.network.error.ApiError

/**
 * The value of the request field [key] is too big (e.g. bonus points to spend).
 */
class TooBig(message: String, val key: String) : ApiError(message)
