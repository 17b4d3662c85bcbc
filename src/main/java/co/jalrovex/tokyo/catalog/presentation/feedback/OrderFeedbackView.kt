package co.jalrovex.tokyo.catalog.presentation.feedback

import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderFeedbackView : MvpView {

    /**
     * The whole form at once; only the latest state is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setState(state: OrderFeedbackState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhotoPicker()

    /**
     * Closes the form; feedbackSent tells whether the rating reached the backend.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit(orderId: Int, feedbackSent: Boolean, deliveryType: DeliveryType, tipsUrl: String?)
}
