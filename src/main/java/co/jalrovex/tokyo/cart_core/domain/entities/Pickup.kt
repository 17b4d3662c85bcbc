/*
 * A restaurant pickup point used as an order delivery address, with contact phones, location and
 * booking support.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity

data class Pickup(
    val id: Long,
    val name: String,
    val address: String,
    val phone: String,
    val phoneTakeToCar: String,
    val point: PointEntity,
    val supportsBooking: Boolean
) : OrderDeliveryAddress() {

    /**
     * Builds a pickup from a LightRestaurantEntity by passing its seven matching fields in order.
     */
    constructor(pickup: LightRestaurantEntity) : this(
        pickup.id,
        pickup.name,
        pickup.address,
        pickup.phone,
        pickup.phoneTakeToCar,
        pickup.point,
        pickup.supportsBooking
    )
}
