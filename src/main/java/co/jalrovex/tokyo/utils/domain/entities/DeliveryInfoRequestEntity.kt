/*
 * Models the two ways to receive an order: delivery to an address, or pickup at a restaurant
 * chosen by id.
 */
package co.jalrovex.tokyo.utils.domain.entities

sealed class DeliveryInfoRequestEntity {
    /**
     * Only city, street and house are required; every other field defaults to null.
     */
    data class Delivery(
        val city: String,
        val street: String,
        val house: String,
        val entry: String? = null,
        val floor: String? = null,
        val apartment: String? = null,
        val additionalInfo: String? = null,
        val privateHouse: Boolean? = null,
        val district: String? = null,
    ) : DeliveryInfoRequestEntity()

    data class Pickup(
        val restaurantId: Long,
    ) : DeliveryInfoRequestEntity()
}
