/*
 * Feeds map pins from the current city's restaurant stream, filtered by the subclass's pickup
 * setting. Each emitted state becomes loading, error or pins, and with pins the map is also
 * centred on all their points. A pin tap only forwards the id to the view, which opens the sheet.
 * The subscription is held so retry can replace it and destroy can end it.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants.map

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantMapModel
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity
import io.reactivex.disposables.Disposable

/**
 * Shows the restaurants of the current city as map pins, reloading when the city changes. The map
 * is centred on all pins after each successful load; a tapped pin opens the subclass's sheet.
 */
abstract class RestaurantsMapPresenter(
    private val restaurantsRepository: RestaurantsRepository,
    private val cityRepository: CityRepository
) : BasePresenter<RestaurantsMapView>() {

    /**
     * Filter of the list request: true keeps only pickup points, null keeps all.
     */
    protected abstract val supportsPickup: Boolean?

    private var restaurantsDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRestaurants()
    }

    override fun onDestroy() {
        restaurantsDisposable?.dispose()
        super.onDestroy()
    }

    fun onRestaurantClicked(id: Long) {
        viewState.showRestaurantLightInfo(id)
    }

    fun onRetryClicked() {
        loadRestaurants()
    }

    private fun loadRestaurants() {
        restaurantsDisposable?.dispose()
        // supportsPickup is read inside switchMap, after construction, so the subclass's
        // initialized value is what reaches the request. Each new city id cancels the previous
        // request.
        restaurantsDisposable = cityRepository.getCurrentCityObservable()
            .distinctUntilChanged { city -> city.id }
            .switchMap { city ->
                restaurantsRepository.restaurantsListObservable(
                    cityId = city.id,
                    supportsPickup = supportsPickup,
                    withExclusiveProducts = true
                )
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { data ->
                    val restaurants = data.value
                    when {
                        data.isLoading -> viewState.showLoading()
                        // Unlike the list presenters, this presenter shows a state with no error
                        // and no data as an error.
                        data.error != null || restaurants == null -> viewState.showError()
                        else -> {
                            viewState.showRestaurants(restaurants.map(::mapRestaurant))
                            // Centring follows the pins on every successful load, including
                            // reloads after a city change.
                            viewState.centerMap(restaurants.map { it.point })
                        }
                    }
                },
                { viewState.showError() }
            )
    }

    private fun mapRestaurant(restaurant: LightRestaurantEntity) = RestaurantMapModel(
        id = restaurant.id,
        point = restaurant.point,
        supportsPickup = restaurant.supportsPickup
    )
}
