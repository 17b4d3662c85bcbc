/*
 * Bundles an optional value, an optional error and a loading flag, which default to null, null and
 * false.
 */
package co.jalrovex.tokyo.utils.domain.entities

data class Data<T>(
    val value: T? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false,
)
