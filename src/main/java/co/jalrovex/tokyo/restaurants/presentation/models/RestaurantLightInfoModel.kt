package co.jalrovex.tokyo.restaurants.presentation.models

/**
 * Represents a model for lightweight restaurant information.
 *
 * @property id The unique identifier of the restaurant.
 * @property title The title of the restaurant.
 * @property description The description of the restaurant.
 * @property showBookingButton Flag to show the booking button for the restaurant.
 */
data class RestaurantLightInfoModel(
    val id: Long,
    val title: String,
    val description: String?,
    val showBookingButton: Boolean,
    val exclusiveDishes: List<RestaurantExclusiveDishModel>,
    val supportsPickup: Boolean,
    val accessMessage: String?,
) {
    /**
     * Indicates whether the description should be displayed.
     * This property returns true if the description is neither null nor blank.
     */
    val showDescription: Boolean
        get() = !description.isNullOrBlank()

    /**
     * Indicates whether exclusive dishes are available for this restaurant.
     */
    val hasExclusiveDishes: Boolean
        get() = exclusiveDishes.isNotEmpty()

    /**
     * Indicates whether exclusive dishes should be displayed to the user.
     */
    val showExclusiveDishes: Boolean
        get() = hasExclusiveDishes && supportsPickup
}
