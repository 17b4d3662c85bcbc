package co.jalrovex.tokyo.catalog.presentation.feedback

/**
 * The send button of the feedback form: Disabled until a rating is given, Loading while sending.
 */
sealed class ButtonState {
    object Default : ButtonState()

    object Disabled : ButtonState()

    object Loading : ButtonState()
}
