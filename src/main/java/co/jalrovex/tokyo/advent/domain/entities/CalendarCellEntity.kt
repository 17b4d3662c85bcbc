/*
 * One calendar day: its id, date, cell state and image variants.
 */
package co.jalrovex.tokyo.advent.domain.entities

import co.jalrovex.core.ui.ImageVariant
import org.joda.time.LocalDate

data class CalendarCellEntity(
    val id: Int,
    val date: LocalDate,
    val state: CalendarCellState,
    val image: List<ImageVariant>
)
