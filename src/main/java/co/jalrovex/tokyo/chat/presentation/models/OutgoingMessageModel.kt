package co.jalrovex.tokyo.chat.presentation.models

/**
 * A text message the user sent.
 */
data class OutgoingMessageModel(
    override val id: String,
    override val date: String,
    val text: String,
    val time: String,
) : MessageModel(id, date)
