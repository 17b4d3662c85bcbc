/*
 * Turns the chat network models into domain entities: map builds a full chat message, mapLast the
 * preview of a chat's newest message with its unread count, and mapTracking the three courier map
 * points. Private helpers shared by these convert images, points and buttons. A missing text field
 * becomes an empty string, a missing list an empty list, and a missing formatted text falls back
 * to the plain text.
 */
package co.jalrovex.tokyo.chat.data.remote.mapper

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.chat.data.remote.models.ChatButtonNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.ChatImageNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.ChatMessageNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.ChatPointNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.TrackingNetworkModel
import co.jalrovex.tokyo.chat.domain.entities.ChatBotMessageEntity
import co.jalrovex.tokyo.chat.domain.entities.ChatButtonActionEntity
import co.jalrovex.tokyo.chat.domain.entities.ChatButtonEntity
import co.jalrovex.tokyo.chat.domain.entities.ChatMessageKind
import co.jalrovex.tokyo.chat.domain.entities.TrackingEntity
import co.jalrovex.tokyo.profile_core.domain.entities.LastMessageEntity
import javax.inject.Inject
import org.joda.time.DateTime

class ChatMessageEntityMapper @Inject constructor() {

    fun map(model: ChatMessageNetworkModel): ChatBotMessageEntity {
        // Matching is exact and case-sensitive, so null, an unknown type or a differently cased
        // one such as "Image" all become TEXT.
        val kind = when (model.type) {
            "image" -> ChatMessageKind.IMAGE
            "map" -> ChatMessageKind.MAP
            "vacancy" -> ChatMessageKind.VACANCY
            "buttons" -> ChatMessageKind.BUTTONS
            else -> ChatMessageKind.TEXT
        }
        return ChatBotMessageEntity(
            id = model.id,
            kind = kind,
            isOutgoing = model.isOutgoing,
            createdAt = DateTime.parse(model.createdAt),
            title = model.title.orEmpty(),
            text = model.text.orEmpty(),
            // Without a formatted version the plain text is shown.
            formattedText = model.formattedText ?: model.text.orEmpty(),
            isRead = model.isRead,
            avatar = model.avatar.orEmpty().map(::mapImage),
            images = model.images.orEmpty().map(::mapImage),
            courierPosition = model.courierPosition?.let(::mapPoint),
            buttons = model.buttons.orEmpty().mapNotNull(::mapButton)
        )
    }

    /**
     * Applies the same text rules as map; the unread count is passed in by the caller because the
     * message model carries none.
     */
    fun mapLast(model: ChatMessageNetworkModel, unreadCount: Int): LastMessageEntity =
        LastMessageEntity(
            createdAt = DateTime.parse(model.createdAt),
            title = model.title.orEmpty(),
            text = model.text.orEmpty(),
            formattedText = model.formattedText ?: model.text.orEmpty(),
            isRead = model.isRead,
            unreadCount = unreadCount
        )

    fun mapTracking(model: TrackingNetworkModel): TrackingEntity = TrackingEntity(
        courier = mapPoint(model.courier),
        restaurant = mapPoint(model.restaurant),
        house = mapPoint(model.house)
    )

    private fun mapImage(model: ChatImageNetworkModel) = ImageVariant(
        width = model.width,
        height = model.height,
        url = model.url
    )

    /**
     * No range check is made: latitude and longitude pass through as given.
     */
    private fun mapPoint(model: ChatPointNetworkModel) = PointEntity(
        latitude = model.latitude,
        longitude = model.longitude
    )

    /**
     * Buttons with an unknown action, or a link without its URL, are left out.
     */
    private fun mapButton(model: ChatButtonNetworkModel): ChatButtonEntity? {
        // Example: action "reply" with value null and text "OK" gives Reply("OK"). Action "link"
        // with value null makes let return null, and the elvis return drops the button, the same
        // as for an unrecognised action such as "call".
        val action = when (model.action) {
            "reply" -> ChatButtonActionEntity.Reply(model.value ?: model.text)
            "link" -> model.value?.let { ChatButtonActionEntity.Link(it) }
            "tracking" -> ChatButtonActionEntity.Tracking
            "vacancy_respond" -> ChatButtonActionEntity.VacancyRespond(model.value ?: model.text)
            else -> null
        } ?: return null
        return ChatButtonEntity(text = model.text, action = action)
    }
}
