/*
 * Immutable snapshot of a chosen restaurant, built by copying the same four fields from either a
 * light or a full restaurant entity, and able to render a one-line label.
 */
package co.jalrovex.tokyo.restaurants_core.domain.entities

data class SelectedRestaurantEntity(
    val id: Long,
    val name: String,
    val address: String,
    val supportsTakeToCar: Boolean
) {
    companion object {
        fun fromLightRestaurant(restaurant: LightRestaurantEntity): SelectedRestaurantEntity =
            SelectedRestaurantEntity(
                restaurant.id,
                restaurant.name,
                restaurant.address,
                restaurant.supportsTakeToCar
            )

        fun fromRestaurant(restaurant: RestaurantEntity): SelectedRestaurantEntity =
            SelectedRestaurantEntity(
                restaurant.id,
                restaurant.name,
                restaurant.address,
                restaurant.supportsTakeToCar
            )
    }

    /**
     * Joins the name and address with a comma and space, e.g. name "Ginza" and address "1-2 Chuo"
     * give "Ginza, 1-2 Chuo".
     */
    fun getFormattedAddress(): String =
        "$name, $address"
}
