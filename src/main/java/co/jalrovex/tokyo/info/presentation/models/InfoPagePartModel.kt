/*
 * One section of an info page: an optional heading and its already formatted body text.
 */
package co.jalrovex.tokyo.info.presentation.models

data class InfoPagePartModel(
        val title: String?,
        val description: CharSequence
)
