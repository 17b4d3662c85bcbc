package co.jalrovex.tokyo.advent.domain.entities

/**
 * ACTIVE cells are today's, PAST ones earlier days, FUTURE ones later days; OPENED means the
 * present was taken.
 */
enum class CalendarCellState {
    AVAILABLE_ACTIVE,
    OPENED_ACTIVE,
    CLOSED_PAST,
    OPENED_PAST,
    CLOSED_FUTURE
}
