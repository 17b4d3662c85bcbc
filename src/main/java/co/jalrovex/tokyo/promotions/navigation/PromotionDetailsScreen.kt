/*
 * A Cicerone screen that opens the details fragment for one promotion, passing its id into the
 * fragment factory.
 */
package co.jalrovex.tokyo.promotions.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.promotions.ui.promotion.PromotionDetailsFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

data class PromotionDetailsScreen(private val promotionId: Long) : SupportAppScreen() {
    override fun getFragment(): Fragment = PromotionDetailsFragment.newInstance(promotionId)
}
