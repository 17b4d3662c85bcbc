/*
 * Declares the details screen's three display states. All share STATE_TAG under Moxy's
 * AddToEndSingleTagStrategy, so the view state keeps only the latest of loading, error or content
 * and replays just that one to a re-attached view.
 */
package co.jalrovex.tokyo.promotions.presentation.promotion

import co.jalrovex.tokyo.promotions.presentation.model.PromotionDetailsModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PromotionDetailsView : MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showError(error: SimpleErrorModel)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = STATE_TAG)
    fun showPromotion(promotion: PromotionDetailsModel)

    companion object {
        const val STATE_TAG = "promotion_state"
    }
}
