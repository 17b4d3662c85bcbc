package co.jalrovex.tokyo.utils.presentation.model

/**
 * The state of an action button: the button itself, or an alert shown in its place.
 */
sealed class ButtonStateModel {
    data class Button(
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val text: String
    ) : ButtonStateModel()

    data class Alert(val alertMessage: String) : ButtonStateModel()
}
