package co.jalrovex.tokyo.restaurants.domain.entities

/**
 * Part of the day a table is booked for, in the order the picker lists them. The API receives the
 * lowercased name.
 */
enum class BookingTime {
    MORNING,
    DAY,
    EVENING
}
