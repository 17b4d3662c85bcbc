/*
 * Commands from the onboarding presenter to its screen. Each uses AddToEndSingle, so when the view
 * is recreated Moxy replays only the latest call of each.
 */
package co.jalrovex.tokyo.onboarding.presentation

import co.jalrovex.tokyo.onboarding.presentation.models.OnboardingItemModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface OnboardingView : MvpView {

    @AddToEndSingle
    fun showLoading(show: Boolean)

    @AddToEndSingle
    fun showSlides(slides: List<OnboardingItemModel>)

    /**
     * [isLast]: the button finishes the onboarding instead of going on.
     */
    @AddToEndSingle
    fun showSlide(index: Int, slide: OnboardingItemModel, isLast: Boolean)
}
