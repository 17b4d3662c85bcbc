/*
 * Holds the booking date and time the user picked and sends new bookings through BookingApi. The
 * setters push values into two BehaviorSubjects. The getters expose them read-only through hide(),
 * so each subscriber gets the latest value at once, or nothing until one is set. createBooking
 * does not read the stored selection. Callers pass the date and time themselves, and it returns
 * the API's Completable for the JSON body it builds.
 */
package co.jalrovex.tokyo.restaurants.data

import co.jalrovex.tokyo.restaurants.data.remote.BookingApi
import co.jalrovex.tokyo.restaurants.domain.BookingRepository
import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import co.jalrovex.tokyo.utils.data.remote.mapper.LocalDateMapper
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import org.joda.time.LocalDate

class BookingDataRepository @Inject constructor(
    private val bookingApi: BookingApi,
    private val localDateMapper: LocalDateMapper
) : BookingRepository {
    /**
     * Created without an initial value, so subscribers wait for the first setSelectedDate.
     */
    private val selectedDateSubject: BehaviorSubject<LocalDate> = BehaviorSubject.create()
    private val selectedTimeSubject: BehaviorSubject<BookingTime> = BehaviorSubject.create()

    override fun getSelectedDateObservable(): Observable<LocalDate> {
        return selectedDateSubject.hide()
    }

    override fun getSelectedTimeObservable(): Observable<BookingTime> {
        return selectedTimeSubject.hide()
    }

    override fun setSelectedDate(date: LocalDate) {
        selectedDateSubject.onNext(date)
    }

    override fun setSelectedTime(time: BookingTime) {
        selectedTimeSubject.onNext(time)
    }

    override fun createBooking(
        restaurantId: Long,
        date: LocalDate,
        time: BookingTime,
        numberOfGuests: Int,
        name: String,
        phone: String,
        note: String?
    ): Completable {
        return bookingApi.createBooking(
            buildCreateBookingRequest(restaurantId, date, time, numberOfGuests, name, phone, note)
        )
    }

    private fun buildCreateBookingRequest(
        restaurantId: Long,
        date: LocalDate,
        time: BookingTime,
        numberOfGuests: Int,
        name: String,
        phone: String,
        note: String?
    ): JsonObject {
        return JsonObject().apply {
            addProperty("restaurant_id", restaurantId)
            // The date's string format comes entirely from LocalDateMapper.
            addProperty("date", localDateMapper.mapToString(date))
            // The value's toString() is lowercased, so a time printing as DINNER is sent as
            // dinner.
            addProperty("time", time.toString().toLowerCase())
            addProperty("number_of_persons", numberOfGuests)
            addProperty("name", name)
            addProperty("phone", phone)
            // Gson stores a null note as a JSON null property, so the key is still sent.
            addProperty("note", note)
        }
    }

}
