package co.jalrovex.tokyo.restaurants.presentation.models

import co.jalrovex.core.ui.ImageVariant

/**
 * Represents a model for displaying a list of restaurants.
 *
 * @property id The unique identifier for the restaurant.
 * @property title The name of the restaurant.
 * @property description Optional additional information about the restaurant.
 * @property distanceInMeters The distance to the restaurant in meters.
 * @property showBookingButton Whether to show a booking option for this restaurant.
 * @property image The image variants of the restaurant.
 */
data class RestaurantListModel(
    val id: Long,
    val title: String,
    val description: String?,
    val distanceInMeters: Long?,
    val showBookingButton: Boolean,
    val image: List<ImageVariant>,
    val restoplaceUrl: String? = null,
) {
    /**
     * Hides the description when it is null, empty or whitespace only, so a blank text from the
     * source never renders as an empty line.
     */
    val showDescription: Boolean
        get() = !description.isNullOrBlank()
}
