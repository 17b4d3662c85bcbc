/*
 * Holds a title and a description as display text.
 */
package co.jalrovex.tokyo.utils.presentation.model

data class TitleDescriptionModel(
    val title: CharSequence,
    val description: CharSequence
)
