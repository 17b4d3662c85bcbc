/*
 * Request body with the text the user sends to a chat.
 */
package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendChatMessageNetworkModel(
    @SerializedName("text") val text: String,
)
