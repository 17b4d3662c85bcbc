/*
 * The payment-type screen's commands under Moxy strategies. The three whole-screen states share
 * the screen tag, so each call drops the others from the view state and only the last one is
 * replayed. The model and the save progress each keep only their latest call.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.paymenttype

import co.jalrovex.tokyo.cart.presentation.models.paymenttype.PaymentTypeSelectionModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Loading, content and error replace one another ("screen" tag).
 */
interface PaymentTypeSelectionView : MvpView {

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "screen")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "screen")
    fun showContent()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "screen")
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaymentTypes(model: PaymentTypeSelectionModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSaveProgress(show: Boolean)
}
