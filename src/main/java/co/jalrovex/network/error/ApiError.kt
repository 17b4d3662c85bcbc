package co.jalrovex.network.error

import java.io.IOException

/**
 * Base of every error the API reports. An IOException, so OkHttp interceptors may throw it and
 * Retrofit hands it to the subscriber as it is. [message] is never null.
 */
open class ApiError(override val message: String) : IOException(message)
