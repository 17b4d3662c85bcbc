package co.jalrovex.tokyo.catalog.domain

import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType

/**
 * What the backend answers to a sent feedback: the order's delivery type, and the link to tip
 * the courier if there is one.
 */
data class OrderFeedbackResultEntity(
    val deliveryType: DeliveryType,
    val tipsUrl: String?
)
