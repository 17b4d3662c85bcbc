package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType

/**
 * An order's delivery type with its display name from the server.
 */
data class DeliveryTypeEntity(
    val id: DeliveryType,
    val name: String
)
