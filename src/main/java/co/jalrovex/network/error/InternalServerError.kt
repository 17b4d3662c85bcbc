package co.jalrovex.network.error

/**
 * A failing response that carries no parsable error (any non-2xx status but 422).
 */
class InternalServerError(message: String) : ApiError(message)
