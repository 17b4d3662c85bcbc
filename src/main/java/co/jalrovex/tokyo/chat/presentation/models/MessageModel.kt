package co.jalrovex.tokyo.chat.presentation.models

/**
 * A row of the chat: [id] tells rows apart, [date] is the day label the row is grouped under.
 */
sealed class MessageModel(
    open val id: String,
    open val date: String,
)
