/*
 * Moxy view contract for the booking form. The field setters and the progress flag use
 * AddToEndSingle, so only the latest call of each is replayed to a recreated view. The date and
 * time pickers and the success dialog are one-shot commands and do not reappear after a
 * configuration change.
 */
package co.jalrovex.tokyo.restaurants.presentation.booking

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.joda.time.LocalDate

interface CreateBookingView : MvpView {

    /**
     * The formatted date, or null to clear the field.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBookingDate(date: String?)

    /**
     * The time label, or null to clear the field.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBookingTime(time: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(minDate: LocalDate, maxDate: LocalDate, selectedDate: LocalDate)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhone(phone: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setName(name: String?)

    /**
     * Because this is replayed state, a form recreated mid-request still shows progress until
     * showCreateProgress(false) arrives.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreateProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessDialog()
}
