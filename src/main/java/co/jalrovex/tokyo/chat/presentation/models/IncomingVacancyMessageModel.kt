/*
 * Holds an incoming vacancy message with a required title, optional text, avatar variants and a
 * read flag.
 */
package co.jalrovex.tokyo.chat.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class IncomingVacancyMessageModel(
    override val id: String,
    override val date: String,
    val title: String,
    val text: String?,
    val time: String,
    val avatar: List<ImageVariant>,
    val isRead: Boolean,
) : MessageModel(id, date)
