/*
 * Loads one restaurant's details from RestaurantsRepository on first attach and shows them as
 * mapped by RestaurantFullInfoModelMapper, or shows an error model on failure; a retry reloads
 * with forceRefresh. Only one load runs at a time, because each start disposes the previous
 * subscription and onDestroy disposes the last one. The booking site URL from the last successful
 * load is kept for the book button, while promotion and menu clicks go through the FlowRouter.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurant.info

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.promotions.navigation.PromotionDetailsScreen
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.navigation.screens.PreorderFlowScreen
import co.jalrovex.tokyo.restaurants.presentation.mapper.RestaurantFullInfoModelMapper
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.utils.navigation.screens.LinkScreen
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The info tab of the restaurant page: promotions, address and phones, the table booking site,
 * the pre-order menu, the gallery and the exclusive dishes.
 */
class RestaurantInfoPresenter @Inject constructor(
    private val restaurantId: PrimitiveWrapper<Long>,
    private val restaurantsRepository: RestaurantsRepository,
    private val restaurantFullInfoModelMapper: RestaurantFullInfoModelMapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter
) : BasePresenter<RestaurantInfoView>() {

    /**
     * This is kept apart from disposeOnDestroy so that a retry can cancel an earlier load that is
     * still running.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Null before the first successful load, and onBookPlaceClicked ignores clicks while it is
     * null.
     */
    private var restoplaceUrl: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRestaurant(forceRefresh = false)
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadRestaurant(forceRefresh = true)
    }

    fun onPromotionClicked(promotionId: Long) {
        router.navigateTo(PromotionDetailsScreen(promotionId))
    }

    /**
     * Opens the restaurant's table booking site.
     */
    fun onBookPlaceClicked() {
        restoplaceUrl?.let { router.navigateTo(LinkScreen(it)) }
    }

    /**
     * Opens the restaurant's menu for ordering dishes ahead of a booked visit.
     */
    fun onMenuClicked() {
        // This starts a separate flow rather than pushing a screen, passing on the id this
        // presenter was created with.
        router.startFlow(PreorderFlowScreen(restaurantId.value))
    }

    private fun loadRestaurant(forceRefresh: Boolean) {
        loadDisposable?.dispose()
        loadDisposable = restaurantsRepository.getRestaurantDetails(restaurantId.value, forceRefresh)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                { restaurant ->
                    restoplaceUrl = restaurant.restoplaceUrl
                    // The menu prompt is shown only for restaurants that support booking.
                    viewState.showRestaurant(
                        restaurantFullInfoModelMapper.map(restaurant),
                        showMenuPrompt = restaurant.supportsBooking
                    )
                },
                { error ->
                    var description = resourceManager.getString(R.string.error_occurred)
                    // The error handler may replace the generic text with its own message; if it
                    // never calls back, error_occurred is shown.
                    errorHandler.proceed(error) { description = it }
                    viewState.showError(SimpleErrorModel(visible = true, description = description))
                }
            )
    }
}
