package co.jalrovex.tokyo.utils.domain.error

import co.jalrovex.network.error.ApiError

/**
 * The request field [key] was already set and can't be changed.
 */
class CanOnlyBeSetOnce(message: String, val key: String) : ApiError(message)
