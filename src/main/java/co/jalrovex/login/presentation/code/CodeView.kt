package co.jalrovex.login.presentation.code

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CodeView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCodeConfirmProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResendCodeProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCodeSentToPhone(phone: String)

    /** Seconds left before the code may be sent again. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimerValue(time: Long)

    /** The code may be sent again. Replaces the last timer value when a view reattaches. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimerTimedOut()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit()
}
