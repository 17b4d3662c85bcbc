/*
 * Pairs a chat's type with its last message, which may be null.
 */
package co.jalrovex.tokyo.chat.domain.entities

import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.profile_core.domain.entities.LastMessageEntity

data class ChatEntity(
    val type: ChatType,
    val lastMessage: LastMessageEntity?
)
