/*
 * Maps one chat message entity to the row model the chat list shows. Messages that are not
 * ChatBotMessageEntity go to IncomingMessageModelMapper with their list index. Bot messages are
 * sorted by direction and kind in a fixed order where the first match wins, and each gets a day
 * label from MessageDateFormatter and an HH:mm time.
 */
package co.jalrovex.tokyo.chat.presentation.mappers

import co.jalrovex.tokyo.chat.domain.entities.ChatBotMessageEntity
import co.jalrovex.tokyo.chat.domain.entities.ChatButtonActionEntity
import co.jalrovex.tokyo.chat.domain.entities.ChatMessageKind
import co.jalrovex.tokyo.chat.presentation.models.ButtonAction
import co.jalrovex.tokyo.chat.presentation.models.ButtonModel
import co.jalrovex.tokyo.chat.presentation.models.IncomingMapMessageModel
import co.jalrovex.tokyo.chat.presentation.models.IncomingVacancyMessageModel
import co.jalrovex.tokyo.chat.presentation.models.MessageButtonModel
import co.jalrovex.tokyo.chat.presentation.models.MessageModel
import co.jalrovex.tokyo.chat.presentation.models.OutgoingImageMessageModel
import co.jalrovex.tokyo.chat.presentation.models.OutgoingMessageModel
import co.jalrovex.tokyo.profile_core.domain.entities.ChatMessageEntity
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter
import co.jalrovex.tokyo.utils.presentation.model.Image
import javax.inject.Inject

/**
 * Picks the chat row for a message: the user's own text or image, the courier map, a vacancy, a
 * row of buttons, or an incoming text (with the sender's avatar, or the chat's own).
 */
class ChatMessageModelMapper @Inject constructor(
    private val incomingMessageModelMapper: IncomingMessageModelMapper,
    private val messageDateFormatter: MessageDateFormatter,
    private val dateTimeFormatter: DateTimeFormatter
) {

    /**
     * [index] is the id of a message that has none of its own.
     */
    fun map(index: Int, message: ChatMessageEntity, type: ChatType): MessageModel {
        if (message !is ChatBotMessageEntity) return incomingMessageModelMapper.map(index, message, type)

        // The entity's id as text. The else branch instead passes message.id.toInt() where the
        // other call gets the list index.
        val id = message.id.toString()
        val date = messageDateFormatter(message.createdAt)
        // Time of day only; the day itself goes in date.
        val time = dateTimeFormatter.formatString(message.createdAt, "HH:mm")
        // Blank text becomes null for the image, map and vacancy rows, while the outgoing text row
        // keeps message.text as it is.
        val text = message.text.takeIf { it.isNotBlank() }
        // Read once into a local so that the null check in the map branch smart-casts it for
        // IncomingMapMessageModel.
        val courierPosition = message.courierPosition

        // Direction is checked before kind, so an outgoing message of kind MAP or VACANCY still
        // becomes an outgoing text row.
        return when {
            message.isOutgoing && message.kind == ChatMessageKind.IMAGE -> OutgoingImageMessageModel(
                id = id,
                date = date,
                text = text,
                time = time,
                image = message.images
            )
            message.isOutgoing -> OutgoingMessageModel(
                id = id,
                date = date,
                text = message.text,
                time = time
            )
            // A map message without a courier position is shown as text.
            message.kind == ChatMessageKind.MAP && courierPosition != null -> IncomingMapMessageModel(
                id = id,
                date = date,
                text = text,
                time = time,
                avatar = message.avatar,
                map = message.images.ifEmpty { null },
                courierPosition = courierPosition,
                isRead = message.isRead
            )
            // Vacancy rows carry the message title, which a tap on the vacancy later passes on to
            // open the response form.
            message.kind == ChatMessageKind.VACANCY -> IncomingVacancyMessageModel(
                id = id,
                date = date,
                title = message.title,
                text = text,
                time = time,
                avatar = message.avatar,
                isRead = message.isRead
            )
            // Button rows have neither time nor avatar; mapAction converts each button's action.
            message.kind == ChatMessageKind.BUTTONS -> MessageButtonModel(
                id = id,
                date = date,
                texts = message.buttons.map { button -> ButtonModel(button.text, mapAction(button.action)) }
            )
            else -> incomingMessageModelMapper.map(message.id.toInt(), message, type).let { model ->
                // The sender's own avatar, when it has one, replaces the chat's.
                if (message.avatar.isEmpty()) model else model.copy(avatar = Image.Remote(message.avatar))
            }
        }
    }

    /**
     * Used as an expression, the when compiles only while it covers every action kind, so a new
     * kind needs a branch here.
     */
    private fun mapAction(action: ChatButtonActionEntity): ButtonAction = when (action) {
        is ChatButtonActionEntity.Reply -> ButtonAction.Reply(action.text)
        is ChatButtonActionEntity.Link -> ButtonAction.Link(action.url)
        ChatButtonActionEntity.Tracking -> ButtonAction.Tracking
        is ChatButtonActionEntity.VacancyRespond -> ButtonAction.VacancyRespond(action.title)
    }
}
