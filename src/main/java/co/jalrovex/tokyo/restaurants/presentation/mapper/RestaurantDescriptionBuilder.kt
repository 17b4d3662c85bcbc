/*
 * Builds an optional multi-line restaurant description from a distance line and a promotions line,
 * both read from string resources.
 */
package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.utils.presentation.mapper.DistanceFormatter

import javax.inject.Inject

class RestaurantDescriptionBuilder @Inject constructor(
    private val distanceFormatter: DistanceFormatter,
    private val resourceManager: ResourceManager
) {

    /**
     * Returns null, not an empty string, when distance is null and there are no promotions.
     * Otherwise the present lines are joined with newlines, distance first.
     */
    fun buildDescription(hasPromotions: Boolean, distance: Long?) =
        listOfNotNull(
            distance?.let {
                // The resource string is used as a format pattern filled with the formatted
                // distance.
                resourceManager.getString(R.string.label_restaurant_distance_to_you).format(
                    distanceFormatter.formatDistance(it)
                )
            },
            if (hasPromotions) resourceManager.getString(R.string.label_restaurant_has_promotions) else null
        ).takeIf { it.isNotEmpty() }?.joinToString("\n")
}
