/*
 * Converts a calendar cell network model into a CalendarCellEntity, parsing its date, mapping each
 * image size and matching its state string to an enum constant.
 */
package co.jalrovex.tokyo.advent.data.remote.mappers

import co.jalrovex.tokyo.advent.data.remote.models.CalendarCellNetworkModel
import co.jalrovex.tokyo.advent.domain.entities.CalendarCellEntity
import co.jalrovex.tokyo.advent.domain.entities.CalendarCellState
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.LocalDateMapper

import javax.inject.Inject

class AdventsCalendarMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper,
    private val localDateMapper: LocalDateMapper
) {
    fun map(cell: CalendarCellNetworkModel) = with(cell) {
        // uppercase() lets lowercase state strings match; valueOf throws IllegalArgumentException
        // for any unknown state.
        CalendarCellEntity(
            id = id,
            date = localDateMapper.mapToLocalDate(date),
            state = CalendarCellState.valueOf(state.uppercase()),
            image = image.sizes.map(imageVariantMapper::map)
        )
    }
}
