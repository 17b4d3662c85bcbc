/*
 * Epoxy binds each cell's image, date label, text size and opacity from the attributes the
 * controller sets. unbind clears the click listener, so a recycled view does not call back for a
 * cell it no longer shows. A change to calendarCell or useSmallTextSize rebinds the cell, while
 * the click listener is left out of the diff.
 */
package co.jalrovex.tokyo.advent.ui.advent.adapter

import android.util.TypedValue
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.presentation.models.AdventCellUiModel
import co.jalrovex.tokyo.resources.presentation.models.Image
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * One day of the advent calendar: its picture and date ("today" for today's cell). Missed days
 * are dimmed. The holder comes from the generated model.
 */
@EpoxyModelClass
abstract class AdventsCalendarCellEpoxyModel :
    BaseEpoxyModel<AdventsCalendarCellHolder>(R.layout.list_item_advent_calendar_cell) {

    /**
     * For labels longer than a date, such as "today".
     */
    @EpoxyAttribute
    var useSmallTextSize: Boolean = false

    /**
     * Advent calendar cell
     */
    @EpoxyAttribute
    lateinit var calendarCell: AdventCellUiModel

    /**
     * DoNotHash stops this lambda, which is created anew on every model build, from marking the
     * model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: AdventsCalendarCellHolder) {
        with(holder.binding) {
            when (val image = calendarCell.image) {
                is Image.Variants -> ivImage.setImages(image.variants)
                is Image.Resource -> {
                    ivImage.setImages(emptyList())
                    ivImage.setImageResource(image.resource)
                }
            }
            tvDate.text = calendarCell.date
            tvDate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (useSmallTextSize) SMALL_TEXT_SIZE_SP else TEXT_SIZE_SP
            )
            // Only missed days are dimmed: a past cell that was opened keeps full opacity, while
            // isPast true with isOpened false gives 0.5.
            root.alpha = if (calendarCell.isPast && !calendarCell.isOpened) PAST_ALPHA else 1f
            root.setOnClickListener { clickListener() }
        }
    }

    override fun unbind(holder: AdventsCalendarCellHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    private companion object {
        const val TEXT_SIZE_SP = 16f
        const val SMALL_TEXT_SIZE_SP = 12f
        const val PAST_ALPHA = 0.5f
    }
}
