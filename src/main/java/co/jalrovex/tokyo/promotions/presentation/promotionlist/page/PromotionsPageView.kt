/*
 * Declares the promotions page's display states. showLoading, showError and showPromotions share
 * STATE_TAG, so only the latest of the three is replayed to a re-attached view. showRefreshing has
 * its own single-slot strategy, so the spinner state is kept apart from them.
 */
package co.jalrovex.tokyo.promotions.presentation.promotionlist.page

import co.jalrovex.tokyo.promotions.presentation.model.ShortPromotionModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PromotionsPageView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError(error: SimpleErrorModel)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showPromotions(promotions: List<ShortPromotionModel>)

    /**
     * The pull-to-refresh spinner.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRefreshing(show: Boolean)

    companion object {
        const val STATE_TAG = "promotions_state"
    }
}
