/*
 * Epoxy controller that holds its own copy of the time list. Each setTimes call replaces the copy
 * and requests a rebuild, and every row reports taps through the listener given at construction.
 */
package co.jalrovex.tokyo.restaurants.ui.booking.adapter

import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import co.jalrovex.tokyo.restaurants.presentation.models.BookingTimeModel
import com.airbnb.epoxy.EpoxyController

class BookingTimeController(
    private val timeClickListener: (BookingTime) -> Unit
) : EpoxyController() {

    private val times = mutableListOf<BookingTimeModel>()

    fun setTimes(list: List<BookingTimeModel>) {
        times.clear()
        times.addAll(list)
        requestModelBuild()
    }

    /**
     * Ids derive from each time value, so rows keep stable identities across rebuilds.
     */
    override fun buildModels() {
        times.forEach { time ->
            BookingTimeEpoxyModel_()
                .id("booking_time:${time.time}")
                .time(time)
                .clickListener(timeClickListener)
                .addTo(this)
        }
    }
}
