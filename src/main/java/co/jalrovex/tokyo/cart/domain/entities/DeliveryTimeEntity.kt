/*
 * Represents a delivery time as a future or nearest variant, both sharing dateTime.
 */
package co.jalrovex.tokyo.cart.domain.entities

import org.joda.time.DateTime

sealed class DeliveryTimeEntity(
    open val dateTime: DateTime
) {
    data class Future(override val dateTime: DateTime) : DeliveryTimeEntity(dateTime)
    /**
     * Only this variant carries a message, and it may be null.
     */
    data class Nearest(override val dateTime: DateTime, val message: String?) : DeliveryTimeEntity(dateTime)
}
