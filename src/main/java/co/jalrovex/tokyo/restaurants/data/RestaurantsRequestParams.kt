/*
 * Groups a city id with two nullable flags as one value.
 */
package co.jalrovex.tokyo.restaurants.data

data class RestaurantsRequestParams(
    val cityId: Int,
    val supportsPickup: Boolean?,
    val withExclusiveDishes: Boolean?
)
