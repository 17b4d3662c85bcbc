/*
 * Backs the booking time picker dialog. On first attach it combines the selected date and selected
 * time streams of the CreateBookingInteractor it shares with the booking form. On every change it
 * redraws the times available for that date and marks the one equal to the stored time. A click
 * writes the time back through the interactor, where the form sees it, and closes the dialog.
 */
package co.jalrovex.tokyo.restaurants.presentation.booking

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import co.jalrovex.tokyo.restaurants.domain.interactor.CreateBookingInteractor
import co.jalrovex.tokyo.restaurants.presentation.mapper.BookingTimeModelMapper
import co.jalrovex.tokyo.utils.Optional
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Lists the parts of the day still bookable on the date chosen in the form and stores the pick.
 */
class SelectBookingTimePresenter @Inject constructor(
    private val createBookingInteractor: CreateBookingInteractor,
    private val bookingTimeModelMapper: BookingTimeModelMapper
) : BasePresenter<SelectBookingTimeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The time stream starts with an empty Optional so the list appears as soon as a date
        // exists, before any time is picked; the Optional wrapper is needed because RxJava streams
        // cannot carry null.
        Observable.combineLatest(
            createBookingInteractor.getSelectedDateObservable(),
            createBookingInteractor.getSelectedTimeObservable()
                .map { Optional.of(it) }
                .startWith(Optional.empty()),
            { date: LocalDate, time: Optional<BookingTime> -> date to time.orElseGet { null } }
        )
            .observeOnUi()
            .subscribe { (date, selectedTime) ->
                viewState.showTimes(
                    createBookingInteractor.getAvailableTimesForDate(date).map { time ->
                        bookingTimeModelMapper.map(time, isSelected = time == selectedTime)
                    }
                )
            }.disposeOnDestroy()
    }

    fun onTimeClicked(time: BookingTime) {
        createBookingInteractor.setSelectedTime(time)
        viewState.close()
    }
}
