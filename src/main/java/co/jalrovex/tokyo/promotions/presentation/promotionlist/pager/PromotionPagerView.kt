package co.jalrovex.tokyo.promotions.presentation.promotionlist.pager

import moxy.MvpView

/**
 * The pager only forwards clicks; the pages show the promotions.
 */
interface PromotionPagerView : MvpView
