/*
 * Converts a LightRestaurantEntity into a RestaurantLightInfoModel. It computes the distance when
 * a user location is given and passes it, with the promotions flag, to
 * RestaurantDescriptionBuilder. Each exclusive dish goes through
 * RestaurantExclusiveDishModelMapper, and the pickup text is filtered before it becomes the access
 * message.
 */
package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.core_location.domain.usecase.CalculateDistanceUseCase
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantLightInfoModel
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity

import javax.inject.Inject

class RestaurantLightInfoModelMapper @Inject constructor(
    private val restaurantDescriptionBuilder: RestaurantDescriptionBuilder,
    private val calculateDistanceUseCase: CalculateDistanceUseCase,
    private val restaurantExclusiveDishModelMapper: RestaurantExclusiveDishModelMapper
) {

    fun map(
        restaurant: LightRestaurantEntity,
        userLocation: PointEntity? = null
    ): RestaurantLightInfoModel {
        // With no user location the distance stays null, so the description drops its distance
        // line.
        val distance = userLocation?.let {
            calculateDistanceUseCase.calculateDistanceInMeters(
                it,
                restaurant.point
            )
        }

        // The short pickup text is only shown for restaurants without pickup support
        val pickupTextShort = if (restaurant.supportsPickup) null else restaurant.pickupTextShort.takeIf {
            // Null, empty or whitespace-only text becomes null, so the model never carries a blank
            // access message.
            !it.isNullOrBlank()
        }

        // The title joins name and address with a comma and a line break, unlike the single-line
        // title in RestaurantListSelectionModelMapper.
        return RestaurantLightInfoModel(
            id = restaurant.id,
            title = "${restaurant.name},\n${restaurant.address}",
            description = restaurantDescriptionBuilder.buildDescription(
                hasPromotions = restaurant.hasPromotions,
                distance = distance
            ),
            showBookingButton = restaurant.supportsBooking,
            exclusiveDishes = restaurant.exclusiveDishes.map(restaurantExclusiveDishModelMapper::map),
            supportsPickup = restaurant.supportsPickup,
            accessMessage = pickupTextShort
        )
    }
}
