/*
 * Keeps its own copy of the cells and rebuilds one Epoxy model per cell on each setCells. Cell ids
 * become model ids so Epoxy can diff updates, today's cell gets the smaller text, and each click
 * reports its own cell.
 */
package co.jalrovex.tokyo.advent.ui.advent.adapter

import co.jalrovex.tokyo.advent.presentation.models.AdventCellUiModel
import com.airbnb.epoxy.EpoxyController

class AdventsCalendarController(
    private val cellClickListener: (AdventCellUiModel) -> Unit
) : EpoxyController() {

    private val cells = mutableListOf<AdventCellUiModel>()

    fun setCells(list: List<AdventCellUiModel>) {
        cells.clear()
        cells.addAll(list)
        requestModelBuild()
    }

    override fun buildModels() {
        cells.forEach { cell ->
            AdventsCalendarCellEpoxyModel_()
                .id(cell.id.toLong())
                .calendarCell(cell)
                .useSmallTextSize(cell.isToday)
                .clickListener { cellClickListener(cell) }
                .addTo(this)
        }
    }
}
