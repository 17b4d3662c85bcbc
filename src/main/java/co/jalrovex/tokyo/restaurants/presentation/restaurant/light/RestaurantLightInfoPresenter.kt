/*
 * Adds two buttons to the shared sheet loader, and both leave the sheet for the restaurant pager
 * on a given tab. Booking checks the login state first. For a guest it registers a callback that
 * repeats the same navigation, then asks the view for the login dialog.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurant.light

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantInfoPagerScreen
import co.jalrovex.tokyo.restaurants.presentation.mapper.RestaurantLightInfoModelMapper
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import javax.inject.Inject

/**
 * The pin sheet of the restaurants map: "About" opens the restaurant page, "Booking" its booking
 * tab, after a login when needed.
 */
class RestaurantLightInfoPresenter @Inject constructor(
    restaurantId: PrimitiveWrapper<Long>,
    restaurantsRepository: RestaurantsRepository,
    restaurantLightInfoModelMapper: RestaurantLightInfoModelMapper,
    errorHandler: ErrorHandler,
    messageNotifier: SystemMessageNotifier,
    private val userRepository: UserRepository,
    private val loginCoordinator: CallbackLoginCoordinator,
    private val router: FlowRouter
) : RestaurantLightPresenter(
    restaurantId,
    restaurantsRepository,
    restaurantLightInfoModelMapper,
    errorHandler,
    messageNotifier
) {

    fun onAboutClicked() {
        openRestaurant(INFO_TAB)
    }

    fun onBookingClicked() {
        if (userRepository.isAuthenticated()) {
            openRestaurant(BOOKING_TAB)
        } else {
            // The sheet stays open until the callback fires, because exit is called only inside
            // openRestaurant.
            loginCoordinator.setLoginSuccessCallback { openRestaurant(BOOKING_TAB) }
            viewState.showLoginDialog()
        }
    }

    private fun openRestaurant(tab: Int) {
        viewState.exit()
        router.navigateTo(RestaurantInfoPagerScreen(restaurantId.value, tab))
    }

    private companion object {
        /**
         * These are pager tab indexes: 0 is booking and 1 is info. RestaurantsListPresenter holds
         * the same pair, and both must stay in step.
         */
        const val BOOKING_TAB = 0
        const val INFO_TAB = 1
    }
}
