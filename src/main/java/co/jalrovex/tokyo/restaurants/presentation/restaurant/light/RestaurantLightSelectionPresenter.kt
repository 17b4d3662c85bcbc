package co.jalrovex.tokyo.restaurants.presentation.restaurant.light

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.restaurants.presentation.mapper.RestaurantLightInfoModelMapper
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import javax.inject.Inject

/**
 * The pin sheet of the pickup restaurant picker: "Pickup here" makes the restaurant the pickup
 * point and leaves the picker.
 */
class RestaurantLightSelectionPresenter @Inject constructor(
    restaurantId: PrimitiveWrapper<Long>,
    restaurantsRepository: RestaurantsRepository,
    restaurantLightInfoModelMapper: RestaurantLightInfoModelMapper,
    errorHandler: ErrorHandler,
    messageNotifier: SystemMessageNotifier,
    private val selectRestaurantUseCase: SelectRestaurantUseCase,
    private val router: FlowRouter
) : RestaurantLightPresenter(
    restaurantId,
    restaurantsRepository,
    restaurantLightInfoModelMapper,
    errorHandler,
    messageNotifier
) {

    /**
     * Does nothing until the restaurant is loaded, or for a restaurant without pickup.
     */
    fun onPickupHereClicked() {
        val restaurant = restaurant?.takeIf { it.supportsPickup } ?: return
        selectRestaurantUseCase.setSelectedRestaurant(SelectedRestaurantEntity.fromRestaurant(restaurant))
        viewState.exit()
        router.exit()
    }
}
