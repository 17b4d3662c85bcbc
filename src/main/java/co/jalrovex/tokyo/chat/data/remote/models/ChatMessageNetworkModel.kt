package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * One chat message. [type] is "text", "image", "map", "vacancy" or "buttons" (null or unknown
 * counts as text); [createdAt] is ISO 8601. Lists the message kind has no use for may be absent.
 */
data class ChatMessageNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("type") val type: String?,
    @SerializedName("is_outgoing") val isOutgoing: Boolean,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("formatted_text") val formattedText: String?,
    @SerializedName("is_read") val isRead: Boolean,
    @SerializedName("avatar") val avatar: List<ChatImageNetworkModel>?,
    @SerializedName("images") val images: List<ChatImageNetworkModel>?,
    @SerializedName("courier_position") val courierPosition: ChatPointNetworkModel?,
    @SerializedName("buttons") val buttons: List<ChatButtonNetworkModel>?,
)
