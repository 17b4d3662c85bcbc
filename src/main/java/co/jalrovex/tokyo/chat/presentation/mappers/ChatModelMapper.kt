/*
 * Turns a ChatEntity into the ChatModel for the chats list. It picks the name and avatar by chat
 * type and formats the last message's time relative to today. A chat without a last message gets
 * null time and text and an unread count of 0.
 */
package co.jalrovex.tokyo.chat.presentation.mappers

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.domain.entities.ChatEntity
import co.jalrovex.tokyo.chat.presentation.models.ChatModel
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter
import co.jalrovex.tokyo.utils.presentation.model.Image
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate

class ChatModelMapper @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter,
    private val resourceManager: ResourceManager,
) {

    operator fun invoke(chat: ChatEntity): ChatModel = ChatModel(
        type = chat.type,
        id = chat.type.name,
        chatName = getChatName(chat.type),
        lastMessageTime = chat.lastMessage?.createdAt?.let { formatDateTime(it) },
        lastMessageText = chat.lastMessage?.text,
        unreadMessageCount = chat.lastMessage?.unreadCount ?: 0,
        unreadMessageCountBg = R.drawable.bg_unread_message_count,
        isChatPinned = false,
        isChatMuted = false,
        image = Image.Local(getChatImage(chat.type))
    )

    private fun getChatName(type: ChatType): String {
        val label = when (type) {
            ChatType.GENERIC -> R.string.label_chat_hot_news
            ChatType.ORDER -> R.string.label_chat_orders
        }
        return resourceManager.getString(label)
    }

    private fun getChatImage(type: ChatType): Int {
        return when (type) {
            ChatType.GENERIC -> R.drawable.ic_generic_chat_avatar
            ChatType.ORDER -> R.drawable.ic_orders_chat_avatar
        }
    }

    /**
     * Picks a shorter form the more recent the message is. Today gives hours and minutes such as
     * 14:05, and the previous day gives the yesterday label. Earlier in the same calendar year
     * gives day and short month with any dots removed. Anything older gives the full dd.MM.yyyy
     * date.
     */
    private fun formatDateTime(dateTime: DateTime): String {
        val today = LocalDate.now()
        return when {
            dateTime.toLocalDate().isEqual(today) ->
                dateTimeFormatter.formatString(dateTime, "HH:mm")

            dateTime.toLocalDate().isEqual(today.minusDays(1)) -> {
                resourceManager.getString(R.string.label_yesterday)
            }

            dateTime.year == today.year ->
                dateTimeFormatter
                    .formatString(dateTime, "d MMM")
                    .replace(".", "")

            else -> {
                dateTimeFormatter.formatString(dateTime, "dd.MM.yyyy")
            }
        }
    }
}
