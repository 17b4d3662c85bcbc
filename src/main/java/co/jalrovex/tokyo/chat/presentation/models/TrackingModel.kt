/*
 * Groups three map points for tracking: the courier, the restaurant and the house.
 */
package co.jalrovex.tokyo.chat.presentation.models

import co.jalrovex.core_location.domain.entities.PointEntity

data class TrackingModel(
    val courier: PointEntity,
    val restaurant: PointEntity,
    val house: PointEntity
)
