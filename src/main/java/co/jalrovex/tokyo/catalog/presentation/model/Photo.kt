/*
 * Pairs a numeric photo id with its URI kept as text.
 */
package co.jalrovex.tokyo.catalog.presentation.model

data class Photo(
    val id: Int,
    val uri: String
)
