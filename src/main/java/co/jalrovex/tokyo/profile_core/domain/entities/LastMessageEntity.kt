/*
 * Represents the latest chat message together with the number of unread messages.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

import org.joda.time.DateTime

/**
 * Overrides the five ChatMessageEntity fields and passes the same values to the parent
 * constructor.
 */
data class LastMessageEntity(
    override val createdAt: DateTime,
    override val title: String,
    override val text: String,
    override val formattedText: String,
    override val isRead: Boolean,
    val unreadCount: Int
) : ChatMessageEntity(
    createdAt = createdAt,
    title = title,
    text = text,
    formattedText = formattedText,
    isRead = isRead
)
