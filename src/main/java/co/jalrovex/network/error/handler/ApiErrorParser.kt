package co.jalrovex.network.error.handler

import co.jalrovex.network.error.ApiError
import org.json.JSONObject

/**
 * Turns the JSON body of a 422 response into the error to throw.
 */
interface ApiErrorParser {
  fun parseApiError(json: JSONObject): ApiError
}
