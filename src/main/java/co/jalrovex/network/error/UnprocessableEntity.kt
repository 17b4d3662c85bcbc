package co.jalrovex.network.error

/**
 * A 422 response whose body is not the expected JSON.
 */
class UnprocessableEntity(message: String) : ApiError(message)
