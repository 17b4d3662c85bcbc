/*
 * Loads one restaurant's details once, on the first view attach, and turns them into the sheet's
 * light model. The loaded entity is kept in restaurant for subclasses, which read it in their
 * button handlers. It stays null while loading and after a failure. The subscription lives until
 * the presenter is destroyed.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurant.light

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.restaurants.presentation.mapper.RestaurantLightInfoModelMapper
import co.jalrovex.tokyo.restaurants.presentation.mapper.toLightRestaurant
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.restaurants_core.domain.entities.RestaurantEntity

/**
 * Shared part of the map pin sheets: loads the restaurant of [restaurantId] and shows it. A
 * failed load is reported and closes the sheet.
 */
abstract class RestaurantLightPresenter(
    protected val restaurantId: PrimitiveWrapper<Long>,
    private val restaurantsRepository: RestaurantsRepository,
    private val restaurantLightInfoModelMapper: RestaurantLightInfoModelMapper,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<RestaurantLightView>() {

    /**
     * The loaded restaurant; null until the load succeeds.
     */
    protected var restaurant: RestaurantEntity? = null
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // showLoading is issued when the subscription starts, before any result, and a successful
        // result then replaces it through the shared state tag.
        restaurantsRepository.getRestaurantDetails(restaurantId.value, false)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                {
                    // Stored before rendering, so a button tap right after the sheet appears
                    // already sees the entity.
                    restaurant = it
                    viewState.showRestaurantInfo(restaurantLightInfoModelMapper.map(it.toLightRestaurant()))
                },
                { error ->
                    errorHandler.proceed(error) { messageNotifier.send(it) }
                    // The sheet closes on any failure, after the error handler has passed its
                    // message, if any, to the notifier.
                    viewState.exit()
                }
            ).disposeOnDestroy()
    }
}
