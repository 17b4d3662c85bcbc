/*
 * Holds an incoming message with an optional title and optional CharSequence text, plus a time, an
 * avatar Image and a read flag.
 */
package co.jalrovex.tokyo.chat.presentation.models

import co.jalrovex.tokyo.utils.presentation.model.Image

data class IncomingMessageModel(
    override val id: String,
    override val date: String,
    val title: String?,
    val text: CharSequence?,
    val time: String,
    val avatar: Image,
    val isRead: Boolean,
) : MessageModel(id, date)
