/*
 * Handles the pager screen's actions through the flow router: the archive action pushes a second
 * pager screen with archived set, and back leaves the current one.
 */
package co.jalrovex.tokyo.promotions.presentation.promotionlist.pager

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.promotions.navigation.PromotionsPagerScreen
import javax.inject.Inject

class PromotionPagerPresenter @Inject constructor(
    private val router: FlowRouter
) : BasePresenter<PromotionPagerView>() {

    fun onArchiveClicked() {
        router.navigateTo(PromotionsPagerScreen(archived = true))
    }

    fun onBackPressed() {
        router.exit()
    }
}
