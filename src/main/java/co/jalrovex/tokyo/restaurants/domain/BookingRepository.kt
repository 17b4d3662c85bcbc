package co.jalrovex.tokyo.restaurants.domain

import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import io.reactivex.Completable
import io.reactivex.Observable
import org.joda.time.LocalDate

/**
 * Holds the date and time picked on the booking screen (shared with the time picker dialog) and
 * sends the booking request.
 */
interface BookingRepository {

    fun getSelectedDateObservable(): Observable<LocalDate>

    fun getSelectedTimeObservable(): Observable<BookingTime>

    fun setSelectedDate(date: LocalDate)

    fun setSelectedTime(time: BookingTime)

    fun createBooking(
        restaurantId: Long,
        date: LocalDate,
        time: BookingTime,
        numberOfGuests: Int,
        name: String,
        phone: String,
        note: String?
    ): Completable
}
