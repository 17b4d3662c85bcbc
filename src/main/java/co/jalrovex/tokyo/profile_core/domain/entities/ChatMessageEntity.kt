package co.jalrovex.tokyo.profile_core.domain.entities

import org.joda.time.DateTime

/**
 * A message of a notification chat; [formattedText] is the text with its markup.
 */
open class ChatMessageEntity(
    open val createdAt: DateTime,
    open val title: String,
    open val text: String,
    open val formattedText: String,
    open val isRead: Boolean
)
