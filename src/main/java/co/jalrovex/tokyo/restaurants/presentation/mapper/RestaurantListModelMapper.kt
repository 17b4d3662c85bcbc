/*
 * Turns a light restaurant into a list row model. The title joins name and address with a comma
 * and a space, e.g. "Sakura, Main St 1". The description comes from RestaurantDescriptionBuilder,
 * given the promotions flag and the distance, and the booking button follows supportsBooking.
 */
package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.core_location.domain.usecase.CalculateDistanceUseCase
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListModel
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity

import javax.inject.Inject

class RestaurantListModelMapper @Inject constructor(
    private val restaurantDescriptionBuilder: RestaurantDescriptionBuilder,
    private val calculateDistanceUseCase: CalculateDistanceUseCase
) {

    /**
     * Without a user location the distance stays null and the description has no distance line.
     */
    fun map(restaurant: LightRestaurantEntity, userLocation: PointEntity? = null): RestaurantListModel {
        // The distance is computed once and used both for the description and for
        // distanceInMeters, so the text and the stored field always agree.
        val distance = userLocation?.let {
            calculateDistanceUseCase.calculateDistanceInMeters(it, restaurant.point)
        }

        return RestaurantListModel(
            id = restaurant.id,
            title = "${restaurant.name}, ${restaurant.address}",
            description = restaurantDescriptionBuilder.buildDescription(
                hasPromotions = restaurant.hasPromotions,
                distance = distance
            ),
            distanceInMeters = distance,
            showBookingButton = restaurant.supportsBooking,
            image = restaurant.image,
            restoplaceUrl = restaurant.restoplaceUrl
        )
    }
}
