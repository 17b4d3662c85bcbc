package co.jalrovex.tokyo.restaurants.presentation.models

import co.jalrovex.core_location.domain.entities.PointEntity

/**
 * Data class representing a restaurant on the map.
 *
 * @property id The unique identifier for the restaurant.
 * @property point The geographical location of the restaurant, represented as a point.
 * @property supportsPickup Whether this restaurant supports pickup.
 */
data class RestaurantMapModel(
    val id: Long,
    val point: PointEntity,
    val supportsPickup: Boolean,
)
