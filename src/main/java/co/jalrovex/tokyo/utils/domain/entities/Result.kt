/*
 * Wraps an outcome as a success value, an error, or an ongoing load.
 */
package co.jalrovex.tokyo.utils.domain.entities

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val error: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
