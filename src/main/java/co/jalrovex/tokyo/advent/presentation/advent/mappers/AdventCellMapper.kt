/*
 * Maps a calendar cell entity to the UI model for one advent grid cell. It keeps the id and state,
 * wraps the image as Image.Variants and picks the date label from the state.
 */
package co.jalrovex.tokyo.advent.presentation.advent.mappers

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.domain.entities.CalendarCellEntity
import co.jalrovex.tokyo.advent.domain.entities.CalendarCellState
import co.jalrovex.tokyo.advent.presentation.models.AdventCellUiModel
import co.jalrovex.tokyo.resources.presentation.models.Image
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter

import javax.inject.Inject

internal class AdventCellMapper @Inject constructor(
    private val resourceManager: ResourceManager,
    private val dateTimeFormatter: DateTimeFormatter,
) {

    fun map(cell: CalendarCellEntity): AdventCellUiModel = AdventCellUiModel(
        id = cell.id,
        date = formatDate(cell),
        state = cell.state,
        image = Image.Variants(cell.image),
    )

    /**
     * Both active states show the localized today label. The past and future states format the
     * cell date with the "dd MMM" pattern. This when has no else branch, so a new
     * CalendarCellState value will not compile until it gets a branch here.
     */
    private fun formatDate(cell: CalendarCellEntity) = when (cell.state) {
        CalendarCellState.AVAILABLE_ACTIVE,
        CalendarCellState.OPENED_ACTIVE -> resourceManager.getString(R.string.label_advent_calendar_cell_date_today)

        CalendarCellState.CLOSED_PAST,
        CalendarCellState.OPENED_PAST,
        CalendarCellState.CLOSED_FUTURE -> dateTimeFormatter.formatString(cell.date, "dd MMM")
    }
}
