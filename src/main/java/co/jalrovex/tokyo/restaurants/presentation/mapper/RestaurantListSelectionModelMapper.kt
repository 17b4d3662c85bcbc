/*
 * Builds a RestaurantListSelectionModel for a selectable restaurant list from a
 * LightRestaurantEntity, the user's location and the caller's selection flag. It follows the same
 * steps as RestaurantLightInfoModelMapper, but it keeps the title on one line and also exposes the
 * raw distance.
 */
package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.core_location.domain.usecase.CalculateDistanceUseCase
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListSelectionModel
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity

import javax.inject.Inject

class RestaurantListSelectionModelMapper @Inject constructor(
    private val restaurantDescriptionBuilder: RestaurantDescriptionBuilder,
    private val calculateDistanceUseCase: CalculateDistanceUseCase,
    private val restaurantExclusiveDishModelMapper: RestaurantExclusiveDishModelMapper
) {

    fun map(
        restaurant: LightRestaurantEntity,
        userLocation: PointEntity?,
        isSelected: Boolean
    ): RestaurantListSelectionModel {
        // The distance in meters is computed once and used twice, formatted into the description
        // and kept raw as distanceInMeters. Both are null when userLocation is null.
        val distance = userLocation?.let {
            calculateDistanceUseCase.calculateDistanceInMeters(
                it,
                restaurant.point
            )
        }

        // The short pickup text is only shown for restaurants without pickup support
        val pickupTextShort = if (restaurant.supportsPickup) null else restaurant.pickupTextShort.takeIf {
            // Null or blank pickup text gives a null access message.
            !it.isNullOrBlank()
        }

        // The title keeps name and address on one line, separated by a comma and a space.
        return RestaurantListSelectionModel(
                id = restaurant.id,
                title = "${restaurant.name}, ${restaurant.address}",
                description = restaurantDescriptionBuilder.buildDescription(
                    hasPromotions = restaurant.hasPromotions,
                    distance = distance
                ),
                distanceInMeters = distance,
                isSelected = isSelected,
                exclusiveDishes = restaurant.exclusiveDishes.map(restaurantExclusiveDishModelMapper::map),
                supportsPickup = restaurant.supportsPickup,
                accessMessage = pickupTextShort
            )
    }
}
