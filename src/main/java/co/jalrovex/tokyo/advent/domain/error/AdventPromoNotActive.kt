package co.jalrovex.tokyo.advent.domain.error

import co.jalrovex.network.error.ApiError

/**
 * The advent promotion is over or has not started; [message] is the server's text for the user.
 */
class AdventPromoNotActive(message: String) : ApiError(message)
