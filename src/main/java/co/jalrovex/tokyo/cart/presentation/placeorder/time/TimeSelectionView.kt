/*
 * Commands the time presenter sends to its screen under Moxy strategies. The screen-tagged states
 * keep only the last one for replay. The selected time, enabled options and notes each keep their
 * latest call. The two pickers run once and are not replayed after a re-attach.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.time

import co.jalrovex.tokyo.cart.presentation.models.placeorder.DeliveryTimeModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Loading, selection and error replace one another ("screen" tag); pickers open once.
 */
interface TimeSelectionView : MvpView {

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "screen")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "screen")
    fun showSelection()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "screen")
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedTime(timeModel: DeliveryTimeModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(availableDates: List<LocalDate>, selectedDate: LocalDate)

    /**
     * showMinutePicker is false when every slot is on the hour, so only the hour is chosen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker(availableTimes: List<DateTime>, selectedTime: DateTime, showMinutePicker: Boolean)

    /**
     * Messages and notes may be null; the presenter passes the server's values unchanged.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEnabledTimes(
        soonTimeEnabled: Boolean,
        specificTimeEnabled: Boolean,
        soonTimeMessage: String?,
        specificTimeMessage: String?
    )

    /**
     * Both notes are nullable and are passed as the server sends them.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimeNotes(soonTimeNote: String?, specificTimeNote: String?)
}
