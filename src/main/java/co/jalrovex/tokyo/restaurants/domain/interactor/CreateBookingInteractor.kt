/*
 * Derives bookable dates and time slots from the current clock, passes the selected date and time
 * to and from BookingRepository, and checks required fields before creating a booking. Date bounds
 * and slots read the clock on every call, so their results shift as the day passes.
 */
package co.jalrovex.tokyo.restaurants.domain.interactor

import co.jalrovex.network.error.InputError
import co.jalrovex.tokyo.restaurants.domain.BookingRepository
import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate

class CreateBookingInteractor @Inject constructor(
        private val bookingRepository: BookingRepository
) {

    /**
     * From 17:00 on, today is no longer offered and the earliest date moves to tomorrow; at 16:59
     * it is still today.
     */
    fun getMinBookingDate(): LocalDate {
        val currentHour = DateTime.now().hourOfDay
        return if (currentHour >= 17) LocalDate.now().plusDays(1) else LocalDate.now()
    }

    /**
     * Counted from the earliest date, so after 17:00 the latest date also moves one day later.
     */
    fun getMaxBookingDate(): LocalDate {
        return getMinBookingDate().plusWeeks(2)
    }

    /**
     * Future dates get every slot and past dates none; for today a slot is dropped once its cutoff
     * hour has passed, e.g. at 13:05 MORNING and DAY are removed.
     */
    fun getAvailableTimesForDate(date: LocalDate): List<BookingTime> {
        val result = BookingTime.values().toMutableList()
        when {
            date.isAfter(LocalDate.now()) ->
                return result

            date.isBefore(LocalDate.now()) ->
                return emptyList()

            else -> {
                val now = DateTime.now()
                if (now.hourOfDay > 10) result.remove(BookingTime.MORNING)
                if (now.hourOfDay > 12) result.remove(BookingTime.DAY)
                if (now.hourOfDay > 16) result.remove(BookingTime.EVENING)
            }
        }
        return result
    }

    fun getSelectedDateObservable(): Observable<LocalDate> {
        return bookingRepository.getSelectedDateObservable()
    }

    fun getSelectedTimeObservable(): Observable<BookingTime> {
        return bookingRepository.getSelectedTimeObservable()
    }

    fun setSelectedDate(date: LocalDate) {
        bookingRepository.setSelectedDate(date)
    }

    fun setSelectedTime(time: BookingTime) {
        bookingRepository.setSelectedTime(time)
    }

    fun createBooking(
            restaurantId: Long,
            date: LocalDate?,
            time: BookingTime?,
            numberOfGuests: Int?,
            name: String?,
            phone: String?,
            note: String?
    ): Completable {
        // Every missing required field is collected so that one InputError names all of them and
        // the repository is not called; note is optional.
        val errorLabels = mutableListOf<String>()
        if (date == null) errorLabels.add("date")
        if (time == null) errorLabels.add("time")
        if (numberOfGuests == null) errorLabels.add("number_of_persons")
        if (name == null) errorLabels.add("name")
        if (phone == null) errorLabels.add("phone")

        if (errorLabels.isNotEmpty()) return Completable.error(InputError(errorLabels))

        return bookingRepository.createBooking(
                restaurantId, date!!, time!!, numberOfGuests!!, name!!, phone!!, note
        )
    }
}
