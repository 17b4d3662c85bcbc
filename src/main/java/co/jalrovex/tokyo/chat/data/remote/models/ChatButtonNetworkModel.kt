package co.jalrovex.tokyo.chat.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A button under a message. [action] is "reply" (sends [value], or the text when null), "link"
 * (opens the URL in [value]), "tracking" (opens the courier map) or "vacancy_respond" (responds to
 * the vacancy titled [value]).
 */
data class ChatButtonNetworkModel(
    @SerializedName("text") val text: String,
    @SerializedName("action") val action: String,
    @SerializedName("value") val value: String?,
)
