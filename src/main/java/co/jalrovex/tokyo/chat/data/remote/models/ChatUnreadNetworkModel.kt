/*
 * Server reply saying whether any chat has unread messages.
 */
package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

data class ChatUnreadNetworkModel(
    @SerializedName("has_unread") val hasUnread: Boolean,
)
