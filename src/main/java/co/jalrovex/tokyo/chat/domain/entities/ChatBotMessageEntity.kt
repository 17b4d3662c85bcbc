package co.jalrovex.tokyo.chat.domain.entities

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.profile_core.domain.entities.ChatMessageEntity
import org.joda.time.DateTime

/**
 * A chat message with what the chat screen shows beyond the notification text: its [kind], whether
 * the user sent it, the sender's avatar, the images, the courier position of a map message and the
 * buttons under it.
 */
class ChatBotMessageEntity(
    val id: Long,
    val kind: ChatMessageKind,
    val isOutgoing: Boolean,
    createdAt: DateTime,
    title: String,
    text: String,
    formattedText: String,
    isRead: Boolean,
    val avatar: List<ImageVariant>,
    val images: List<ImageVariant>,
    val courierPosition: PointEntity?,
    val buttons: List<ChatButtonEntity>,
) : ChatMessageEntity(
    createdAt = createdAt,
    title = title,
    text = text,
    formattedText = formattedText,
    isRead = isRead
)
