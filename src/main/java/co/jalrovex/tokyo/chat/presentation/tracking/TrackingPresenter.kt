/*
 * Loads the tracking of the current order once, on first attach, and maps its courier, restaurant
 * and house into a TrackingModel for the map. A failure switches the view to its error state and
 * also shows a popup. There is no retry, and back leaves the screen through the router.
 */
package co.jalrovex.tokyo.chat.presentation.tracking

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.chat.data.ChatDataRepository
import co.jalrovex.tokyo.chat.presentation.models.TrackingModel
import javax.inject.Inject

/**
 * Shows where the courier of the current order is, beside its restaurant and the house it goes to.
 */
class TrackingPresenter @Inject constructor(
    private val chatDataRepository: ChatDataRepository,
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val systemMessageNotifier: SystemMessageNotifier
) : BasePresenter<TrackingView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading, map and error share one state tag in TrackingView, so each replaces the one
        // before.
        viewState.showLoading()
        chatDataRepository.getTracking()
            .map { tracking ->
                TrackingModel(
                    courier = tracking.courier,
                    restaurant = tracking.restaurant,
                    house = tracking.house
                )
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { viewState.showMap(it) },
                { error ->
                    viewState.showError()
                    // The popup comes on top of the error state already set.
                    errorHandler.proceed(error) { systemMessageNotifier.error(it) }
                }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }
}
