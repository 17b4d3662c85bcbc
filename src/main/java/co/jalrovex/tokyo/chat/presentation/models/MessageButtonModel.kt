/*
 * Chat message model that carries a list of button models along with its id and date.
 */
package co.jalrovex.tokyo.chat.presentation.models

data class MessageButtonModel(
    override val id: String,
    override val date: String,
    val texts: List<ButtonModel>
): MessageModel(id, date)
