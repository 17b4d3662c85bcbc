package co.jalrovex.tokyo.chat.domain.entities

/**
 * A button under a chat message: [text] is its label, [action] what a tap does.
 */
data class ChatButtonEntity(
    val text: String,
    val action: ChatButtonActionEntity,
)

sealed class ChatButtonActionEntity {
    /** Sends [text] to the chat as the user's message. */
    data class Reply(val text: String) : ChatButtonActionEntity()

    /** Opens [url]. */
    data class Link(val url: String) : ChatButtonActionEntity()

    /** Opens the courier map of the current order. */
    object Tracking : ChatButtonActionEntity()

    /** Opens the response form for the vacancy titled [title]. */
    data class VacancyRespond(val title: String) : ChatButtonActionEntity()
}
