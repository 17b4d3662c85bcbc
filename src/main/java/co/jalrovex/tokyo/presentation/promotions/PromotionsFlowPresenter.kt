package co.jalrovex.tokyo.presentation.promotions

import co.jalrovex.core.mvp.presentation.BasePresenter

import toothpick.InjectConstructor

/**
 * The promotions tab needs no login and no state of its own: the flow opens the promotions pager.
 */
@InjectConstructor
class PromotionsFlowPresenter : BasePresenter<PromotionsFlowView>()
