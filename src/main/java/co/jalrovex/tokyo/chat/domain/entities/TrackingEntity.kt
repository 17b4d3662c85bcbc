package co.jalrovex.tokyo.chat.domain.entities

import co.jalrovex.core_location.domain.entities.PointEntity

/**
 * Where the courier of the current order is, the restaurant it came from and the house it goes to.
 */
data class TrackingEntity(
    val courier: PointEntity,
    val restaurant: PointEntity,
    val house: PointEntity,
)
