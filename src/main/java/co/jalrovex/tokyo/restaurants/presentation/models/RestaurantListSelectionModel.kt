package co.jalrovex.tokyo.restaurants.presentation.models

/**
 * Represents a restaurant list selection model.
 *
 * @property id The unique identifier for the restaurant.
 * @property title The name of the restaurant.
 * @property description An optional description providing additional information about the restaurant.
 * @property distanceInMeters The distance to the restaurant in meters.
 * @property isSelected A flag that indicates whether the restaurant is selected.
 */
data class RestaurantListSelectionModel(
    val id: Long,
    val title: String,
    val description: String?,
    val distanceInMeters: Long?,
    val isSelected: Boolean,
    val exclusiveDishes: List<RestaurantExclusiveDishModel>,
    val supportsPickup: Boolean,
    val accessMessage: String?,
) {
    /** Indicates whether exclusive dishes should or not be shown to the user */
    val showExclusiveDishes: Boolean
        get() = hasExclusiveDishes && supportsPickup

    /** Indicates whether exclusive dishes exist or not */
    val hasExclusiveDishes: Boolean
        get() = exclusiveDishes.isNotEmpty()
}
