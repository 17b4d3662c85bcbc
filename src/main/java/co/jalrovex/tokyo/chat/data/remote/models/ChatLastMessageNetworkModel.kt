package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The newest message of a chat, null while the chat has none, and its unread count.
 */
data class ChatLastMessageNetworkModel(
    @SerializedName("message") val message: ChatMessageNetworkModel?,
    @SerializedName("unread_count") val unreadCount: Int,
)
