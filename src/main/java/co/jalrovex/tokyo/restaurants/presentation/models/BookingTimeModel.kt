/*
 * Holds one booking time option with its display label and selection state.
 */
package co.jalrovex.tokyo.restaurants.presentation.models

import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime

data class BookingTimeModel(
    val time: BookingTime,
    val name: String,
    val isSelected: Boolean
)
