/*
 * Holds the display data for one chat list entry: its ChatType, name, image, optional last message
 * time and text, unread count, and pinned and muted flags.
 */
package co.jalrovex.tokyo.chat.presentation.models

import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.utils.presentation.model.Image

data class ChatModel(
    val type: ChatType,
    val id: String,
    val chatName: String,
    val lastMessageTime: String?,
    val lastMessageText: String?,
    val unreadMessageCount: Int,
    val unreadMessageCountBg: Int,
    val isChatPinned: Boolean,
    val isChatMuted: Boolean,
    val image: Image,
)
