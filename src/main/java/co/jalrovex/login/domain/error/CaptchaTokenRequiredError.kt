/*
 * ApiError subclass that only passes its message up, so callers tell this failure apart by type.
 */
package co.jalrovex.login.domain.error

import co.jalrovex.network.error.ApiError

internal class CaptchaTokenRequiredError(message: String) : ApiError(message)
