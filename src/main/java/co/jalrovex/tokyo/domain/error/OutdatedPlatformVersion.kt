package co.jalrovex.tokyo.domain.error

import co.jalrovex.network.error.ApiError

/**
 * The backend refuses this app version: the user has to update the app.
 */
class OutdatedPlatformVersion(message: String) : ApiError(message)
