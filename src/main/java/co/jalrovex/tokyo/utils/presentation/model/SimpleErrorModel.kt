package co.jalrovex.tokyo.utils.presentation.model

/**
 * Whether an error is shown, and its text.
 */
data class SimpleErrorModel(
    val visible: Boolean,
    val description: String? = null
)
