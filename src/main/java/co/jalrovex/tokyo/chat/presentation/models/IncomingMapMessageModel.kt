/*
 * Holds an incoming message that carries a map, with optional text, a time, avatar variants,
 * optional map variants and a courier position.
 */
package co.jalrovex.tokyo.chat.presentation.models

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.core_location.domain.entities.PointEntity

/**
 * Overrides id and date and passes them up to MessageModel.
 */
data class IncomingMapMessageModel(
    override val id: String,
    override val date: String,
    val text: String?,
    val time: String,
    val avatar: List<ImageVariant>,
    val map: List<ImageVariant>?,
    val courierPosition: PointEntity,
    val isRead: Boolean,
) : MessageModel(id, date)
