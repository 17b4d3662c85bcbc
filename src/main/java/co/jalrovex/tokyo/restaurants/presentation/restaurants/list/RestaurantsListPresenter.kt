/*
 * Presents the restaurant list of the current city and reloads it whenever the city id changes.
 * One subscription chains the city stream into the list stream and maps each emitted state to
 * loading, error or restaurants; it is kept so retry can restart it. About always opens the pager
 * on the info tab. Booking opens the booking tab directly for a logged-in user, or through a login
 * callback otherwise.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants.list

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantInfoPagerScreen
import co.jalrovex.tokyo.restaurants.presentation.mapper.RestaurantListModelMapper
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListModel
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The restaurants tab list: the restaurants of the current city with "About" and "Booking"
 * buttons; booking needs a login first.
 */
class RestaurantsListPresenter @Inject constructor(
    private val restaurantsRepository: RestaurantsRepository,
    private val cityRepository: CityRepository,
    private val restaurantListModelMapper: RestaurantListModelMapper,
    private val userRepository: UserRepository,
    private val loginCoordinator: CallbackLoginCoordinator,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter
) : BasePresenter<RestaurantsListView>() {

    /**
     * Managed by hand because retry replaces it; onDestroy disposes whichever subscription is
     * current.
     */
    private var restaurantsDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRestaurants()
    }

    override fun onDestroy() {
        restaurantsDisposable?.dispose()
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadRestaurants()
    }

    fun onAboutClicked(restaurant: RestaurantListModel) {
        router.navigateTo(RestaurantInfoPagerScreen(restaurant.id, INFO_TAB))
    }

    fun onBookingClicked(restaurant: RestaurantListModel) {
        if (userRepository.isAuthenticated()) {
            router.navigateTo(RestaurantInfoPagerScreen(restaurant.id, BOOKING_TAB))
        } else {
            loginCoordinator.setLoginSuccessCallback {
                // The clicked restaurant's id is captured, so the navigation after login goes to
                // the same restaurant.
                router.navigateTo(RestaurantInfoPagerScreen(restaurant.id, BOOKING_TAB))
            }
            viewState.showLoginDialog()
        }
    }

    private fun loadRestaurants() {
        restaurantsDisposable?.dispose()
        // distinctUntilChanged on the id skips repeated emissions of the same city, and switchMap
        // drops the previous city's list stream. For city ids 5, 5, 7, only two list requests
        // start, and the one for 5 is disposed when 7 arrives.
        restaurantsDisposable = cityRepository.getCurrentCityObservable()
            .distinctUntilChanged { city -> city.id }
            .switchMap { city -> restaurantsRepository.restaurantsListObservable(cityId = city.id) }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { data ->
                    val restaurants = data.value
                    val error = data.error
                    // Order matters: a loading flag wins over an error, and an error wins over
                    // data. A state with none of the three leaves the screen as it is.
                    when {
                        data.isLoading -> viewState.showLoading()
                        error != null -> showError(error)
                        restaurants != null ->
                            viewState.showRestaurants(restaurants.map { restaurantListModelMapper.map(it) })
                    }
                },
                ::showError
            )
    }

    private fun showError(error: Throwable) {
        // The generic text is the fallback; the handler overwrites it only if it passes a message.
        var description = resourceManager.getString(R.string.error_occurred)
        errorHandler.proceed(error) { description = it }
        viewState.showError(SimpleErrorModel(visible = true, description = description))
    }

    private companion object {
        const val BOOKING_TAB = 0
        const val INFO_TAB = 1
    }
}
