/*
 * Turns a BookingTime value into a BookingTimeModel for display. It pairs the value with a
 * localized label from ResourceManager and the caller's selection flag, and map reuses getTimeName
 * for the label.
 */
package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import co.jalrovex.tokyo.restaurants.presentation.models.BookingTimeModel

import javax.inject.Inject

class BookingTimeModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun map(
        time: BookingTime,
        isSelected: Boolean
    ) = BookingTimeModel(
        time = time,
        name = getTimeName(time),
        isSelected = isSelected
    )

    /**
     * The when has no else branch, so it must cover every BookingTime case to compile.
     */
    fun getTimeName(time: BookingTime) = resourceManager.getString(
        when (time) {
            BookingTime.MORNING -> R.string.label_booking_time_morning
            BookingTime.DAY     -> R.string.label_booking_time_day
            BookingTime.EVENING -> R.string.label_booking_time_evening
        }
    )
}
