package co.jalrovex.tokyo.presentation.promotions

import moxy.MvpView

/**
 * The promotions tab; its screens are driven by the promotions router only.
 */
interface PromotionsFlowView : MvpView
