/*
 * Chat model for an image message the user sent, with optional caption, time and image variants.
 */
package co.jalrovex.tokyo.chat.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class OutgoingImageMessageModel(
    override val id: String,
    override val date: String,
    val text: String?,
    val time: String,
    val image: List<ImageVariant>
): MessageModel(id, date)
