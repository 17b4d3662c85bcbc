package co.jalrovex.tokyo.chat.presentation.models

/**
 * What a tap on a chat button does.
 */
sealed class ButtonAction {
    /** Sends [text] to the chat as the user's message. */
    data class Reply(val text: String) : ButtonAction()

    /** Opens [url]. */
    data class Link(val url: String) : ButtonAction()

    /** Opens the courier map. */
    object Tracking : ButtonAction()

    /** Opens the response form for the vacancy titled [title]. */
    data class VacancyRespond(val title: String) : ButtonAction()
}
