/*
 * Drives the restaurant pager screen. It loads the restaurant on first attach and again on each
 * retry, then sends the name and the booking flag to the toolbar and tabs. The single load
 * subscription is kept in loadDisposable, replaced on every reload and disposed when the presenter
 * is destroyed. Booking access goes through checkAuth, which either opens booking creation or
 * defers to a login callback.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurant.pager

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The restaurant page: loads the restaurant for the toolbar and the booking tab, and lets only a
 * logged-in user onto the booking tab.
 */
class RestaurantInfoPagerPresenter @Inject constructor(
    private val restaurantId: PrimitiveWrapper<Long>,
    private val restaurantsRepository: RestaurantsRepository,
    private val userRepository: UserRepository,
    private val loginCoordinator: CallbackLoginCoordinator,
    private val router: FlowRouter
) : BasePresenter<RestaurantInfoPagerView>() {

    /**
     * Held by hand instead of being tied to destroy, because a retry must cancel any load still
     * running before it starts a new one.
     */
    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRestaurant()
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    fun checkAuth() {
        if (userRepository.isAuthenticated()) {
            viewState.openCreateBookingScreen()
        } else {
            // When the callback fires, the pager only switches to the booking page; it does not
            // open booking creation itself.
            loginCoordinator.setLoginSuccessCallback {
                viewState.selectBookingPage()
            }
            viewState.showLoginDialog()
        }
    }

    fun onRetryClicked() {
        loadRestaurant()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadRestaurant() {
        loadDisposable?.dispose()
        loadDisposable = restaurantsRepository.getRestaurantDetails(restaurantId.value, false)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                { restaurant -> viewState.showRestaurantInfo(restaurant.name, restaurant.supportsBooking) },
                { viewState.showError() }
            )
    }
}
