/*
 * Pairs a delivery info request with a cart token that may be null.
 */
package co.jalrovex.tokyo.cart.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity

data class DeliveryInfoRequestWithCartTokenEntity(
    val info: DeliveryInfoRequestEntity,
    val cartToken: String?,
)
