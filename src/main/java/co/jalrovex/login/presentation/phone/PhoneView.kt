/*
 * Screen contract for the phone-entry step; each strategy annotation decides whether a call is
 * kept for replay or delivered once.
 */
package co.jalrovex.login.presentation.phone

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PhoneView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRequestCodeProgress(show: Boolean)

    /**
     * Navigation and toasts are one-shot, so a recreated view does not repeat them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCodeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPrivacyPolicyChecked(checked: Boolean)
}
