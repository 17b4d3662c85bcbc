/*
 * Turns a JSON error body into one ApiError. It reads the code and message pairs for each field
 * under the error object and maps each pair through the injected ApiThrowableMapper. It then picks
 * a primary error and hands it to the subclass's handleError before returning it.
 */
package co.jalrovex.network.error.handler

import co.jalrovex.network.error.ApiError
import co.jalrovex.network.error.InputError
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.InvalidValue
import org.json.JSONException
import org.json.JSONObject

abstract class FeipApiErrorParser(
  private val throwableMapper: ApiThrowableMapper
) : ApiErrorParser {

  @Throws(JSONException::class)
  @Suppress("LoopWithTooManyJumpStatements")
  override fun parseApiError(json: JSONObject): ApiError {
    val errors = mutableMapOf<String, List<Pair<String, String>>>()
    val errorsModel = json.getJSONObject(ERROR_FIELD)
    // The error object's keys are field names, and each value must be an array of objects with
    // code and message; a missing key or a wrong type throws JSONException.
    for (i in 0 until errorsModel.names().length()) {
      val fieldName = errorsModel.names().getString(i)
      val fieldsArray = errorsModel.getJSONArray(fieldName)

      val fieldErrors = mutableListOf<Pair<String, String>>()

      for (index in 0 until fieldsArray.length()) {
        val errorNode = fieldsArray.getJSONObject(index)

        val code = errorNode.getString(CODE_FIELD)
        val message = errorNode.getString(MESSAGE_FIELD)
        val pair = code to message

        fieldErrors += pair
      }
      errors[fieldName] = fieldErrors
    }
    val errorsList = mapErrorsToList(errors)
    val error = findPrimaryError(errorsList)
    handleError(error)

    return error
  }

  open fun mapErrorsToList(map: Map<String, List<Pair<String, String>>>): List<ApiError> = map
    .flatMap { errorsList ->
      errorsList
        .value
        .map { throwableMapper.map(errorsList.key, it) }
    }

  /**
   * The priority is as follows. Any InvalidToken wins. Otherwise all InvalidValue fields merge
   * into one InputError, so invalid email and phone fields give InputError([email, phone]).
   * Otherwise the first mapped error is returned, and first() throws if the list is empty.
   */
  private fun findPrimaryError(errors: List<ApiError>): ApiError {
    val invalidToken = errors.find { it is InvalidToken }
    if (invalidToken != null) return invalidToken

    val invalidValues = errors
      .filterIsInstance<InvalidValue>()
      .map(InvalidValue::field)
    if (invalidValues.isNotEmpty()) return InputError(invalidValues)

    return errors.first()
  }

  abstract fun handleError(error: ApiError)

  companion object {
    private const val ERROR_FIELD = "error"
    private const val CODE_FIELD = "code"
    private const val MESSAGE_FIELD = "message"
  }
}
