/*
 * Presents the pickup picker list for the current city and keeps a local mark that becomes the
 * pickup point only on Done. The latest loaded list is cached, so a tap can re-render the marks
 * without a reload and Done can find the marked entity. The mark starts from the use case's
 * current selection, but the Done panel is hidden on first attach and shown only after a tap.
 * Loading follows the city stream and restarts on retry.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants.list

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.mapper.RestaurantListSelectionModelMapper
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListSelectionModel
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The pickup picker list: a tap marks a pickup restaurant, "Done" makes it the pickup point and
 * leaves the picker. Restaurants without pickup can't be marked.
 */
class RestaurantsListSelectionPresenter @Inject constructor(
    private val restaurantsRepository: RestaurantsRepository,
    private val cityRepository: CityRepository,
    private val selectRestaurantUseCase: SelectRestaurantUseCase,
    private val restaurantListSelectionModelMapper: RestaurantListSelectionModelMapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter
) : BasePresenter<RestaurantsListSelectionView>() {

    private var restaurantsDisposable: Disposable? = null

    /**
     * This is the latest successful list. It is empty until the first load, so Done does nothing
     * before then.
     */
    private var restaurants: List<LightRestaurantEntity> = emptyList()

    /**
     * The marked restaurant; starts as the current pickup point.
     */
    private var markedRestaurantId: Long? = selectRestaurantUseCase.selectedRestaurant?.id

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDoneButton(false)
        loadRestaurants()
    }

    override fun onDestroy() {
        restaurantsDisposable?.dispose()
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadRestaurants()
    }

    fun onRestaurantClicked(restaurant: RestaurantListSelectionModel) {
        // Restaurants without pickup are ignored, so the mark and the Done panel stay as they
        // were.
        if (!restaurant.supportsPickup) return
        markedRestaurantId = restaurant.id
        // The whole list is re-rendered to move the check mark. With ids 3 and 8 and 8 marked, a
        // tap on 3 turns the flags from false, true into true, false.
        showRestaurants()
        viewState.showDoneButton(true)
    }

    fun onDoneClicked() {
        // Returns without effect when the marked id is not in the current list, for example before
        // loading or after a city change has dropped it.
        val restaurant = restaurants.firstOrNull { it.id == markedRestaurantId } ?: return
        selectRestaurantUseCase.setSelectedRestaurant(SelectedRestaurantEntity.fromLightRestaurant(restaurant))
        router.exit()
    }

    private fun loadRestaurants() {
        restaurantsDisposable?.dispose()
        // Same pipeline as the plain list: a new city id cancels the previous list request, and
        // the last successful list is cached before rendering.
        restaurantsDisposable = cityRepository.getCurrentCityObservable()
            .distinctUntilChanged { city -> city.id }
            .switchMap { city ->
                restaurantsRepository.restaurantsListObservable(
                    cityId = city.id,
                    withExclusiveProducts = true
                )
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { data ->
                    val list = data.value
                    val error = data.error
                    when {
                        data.isLoading -> viewState.showLoading()
                        error != null -> showError(error)
                        list != null -> {
                            restaurants = list
                            showRestaurants()
                        }
                    }
                },
                ::showError
            )
    }

    private fun showRestaurants() {
        // No user location is passed to the mapper; isSelected is the only per-row flag set here.
        viewState.showRestaurants(
            restaurants.map { restaurant ->
                restaurantListSelectionModelMapper.map(
                    restaurant = restaurant,
                    userLocation = null,
                    isSelected = restaurant.id == markedRestaurantId
                )
            }
        )
    }

    private fun showError(error: Throwable) {
        // Uses the generic text unless the handler supplies its own message.
        var description = resourceManager.getString(R.string.error_occurred)
        errorHandler.proceed(error) { description = it }
        viewState.showError(SimpleErrorModel(visible = true, description = description))
    }
}
