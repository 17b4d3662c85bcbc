/*
 * Builds the view model for one incoming chat message from the message's own fields. It adds a
 * formatted date, time and text, and an avatar chosen by chat type.
 */
package co.jalrovex.tokyo.chat.presentation.mappers

import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.IncomingMessageModel
import co.jalrovex.tokyo.profile_core.domain.entities.ChatMessageEntity
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter
import co.jalrovex.tokyo.utils.presentation.model.Image
import javax.inject.Inject

class IncomingMessageModelMapper @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter,
    private val messageTextFormatter: MessageTextFormatter,
    private val messageDateFormatter: MessageDateFormatter
) {

    /**
     * The caller supplies id, which becomes the model's string id. The time always uses HH:mm,
     * while the date label comes from messageDateFormatter. The avatar drawables match those
     * ChatModelMapper uses for the same type.
     */
    fun map(id: Int, data: ChatMessageEntity, type: ChatType): IncomingMessageModel {
        return IncomingMessageModel(
            id = id.toString(),
            date = messageDateFormatter(data.createdAt),
            title = data.title,
            text = messageTextFormatter.format(data.formattedText),
            time = dateTimeFormatter.formatString(data.createdAt, "HH:mm"),
            avatar = Image.Local(
                when (type) {
                    ChatType.GENERIC -> R.drawable.ic_generic_chat_avatar
                    ChatType.ORDER -> R.drawable.ic_orders_chat_avatar
                }
            ),
            isRead = data.isRead
        )
    }
}
