/*
 * Holds what one calendar cell displays and derives display flags from its state.
 */
package co.jalrovex.tokyo.advent.presentation.models

import co.jalrovex.tokyo.advent.domain.entities.CalendarCellState
import co.jalrovex.tokyo.resources.presentation.models.Image

data class AdventCellUiModel(
    val id: Int,
    val date: String,
    val state: CalendarCellState,
    val image: Image,
) {

    /**
     * True for both active states, the same two that AdventCellMapper labels as today.
     */
    val isToday: Boolean
        get() = state == CalendarCellState.AVAILABLE_ACTIVE ||
                state == CalendarCellState.OPENED_ACTIVE

    val isPast: Boolean
        get() = state == CalendarCellState.CLOSED_PAST ||
                state == CalendarCellState.OPENED_PAST

    /**
     * Covers opened cells that are past or active, so this can be true together with isPast or
     * isToday.
     */
    val isOpened: Boolean
        get() = state == CalendarCellState.OPENED_PAST ||
                state == CalendarCellState.OPENED_ACTIVE
}
