package co.jalrovex.tokyo.restaurants.presentation.restaurants.map

import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import javax.inject.Inject

/**
 * The pickup picker map: every restaurant of the city, those without pickup drawn as disabled.
 */
class RestaurantsSelectionMapPresenter @Inject constructor(
    restaurantsRepository: RestaurantsRepository,
    cityRepository: CityRepository
) : RestaurantsMapPresenter(restaurantsRepository, cityRepository) {

    override val supportsPickup: Boolean? = null
}
