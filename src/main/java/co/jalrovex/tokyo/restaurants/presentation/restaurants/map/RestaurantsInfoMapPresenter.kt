/*
 * Concrete map presenter for the restaurants tab; its null pickup filter leaves the list request
 * unfiltered by pickup support.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants.map

import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import javax.inject.Inject

/**
 * The restaurants tab map: every restaurant of the city.
 */
class RestaurantsInfoMapPresenter @Inject constructor(
    restaurantsRepository: RestaurantsRepository,
    cityRepository: CityRepository
) : RestaurantsMapPresenter(restaurantsRepository, cityRepository) {

    override val supportsPickup: Boolean? = null
}
