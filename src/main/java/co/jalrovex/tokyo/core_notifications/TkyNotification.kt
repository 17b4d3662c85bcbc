/*
 * Two kinds of notification payload: a text message with optional link fields, and an ongoing
 * order's status update with nullable time left.
 */
package co.jalrovex.tokyo.core_notifications

import co.jalrovex.tokyo.utils.domain.entities.OrderType

sealed interface TkyNotification {

    data class Text(
        val title: String,
        val message: String,
        val type: String?,
        val linkType: String?,
        val linkEntityId: Long?,
        val url: String?
    ) : TkyNotification

    data class OngoingOrder(
        val orderId: Long,
        val orderStatus: String,
        val deliveryType: OrderType,
        val timeLeft: Int?
    ) : TkyNotification

}
