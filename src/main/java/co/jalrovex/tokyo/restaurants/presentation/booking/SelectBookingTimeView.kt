/*
 * Moxy contract of the time picker: the time list is replayed to a recreated view, while close
 * runs only once and is not replayed.
 */
package co.jalrovex.tokyo.restaurants.presentation.booking

import co.jalrovex.tokyo.restaurants.presentation.models.BookingTimeModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelectBookingTimeView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimes(times: List<BookingTimeModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
