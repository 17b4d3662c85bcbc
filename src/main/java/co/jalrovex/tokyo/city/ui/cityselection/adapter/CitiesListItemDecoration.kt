/*
 * Draws thin horizontal dividers over the rows of a city list. After the list's children are
 * drawn, each visible row whose Epoxy model is a city model gets a line along its bottom edge. It
 * also gets a line along its top edge when the item at the previous adapter position is not a
 * city, or when the row is first. Runs of consecutive cities thus share one line between rows and
 * are closed at both ends.
 */
package co.jalrovex.tokyo.city.ui.cityselection.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.city.R
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel

class CitiesListItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_lines_light)
    }

    /**
     * Line thickness in pixels; each line is centred on the row edge, extending half this above
     * and below it.
     */
    private val dividerHeight = context.resources.getDimensionPixelOffset(R.dimen.default_divider_height)
    /**
     * Inset applied on both sides: lines start this far from the left and end this far short of
     * the row's right edge.
     */
    private val dividerOffset = context.resources.getDimensionPixelOffset(R.dimen._24dp)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        (0 until childCount).forEach { position ->
            val view = parent.getChildAt(position)
            var checkedPosition = parent.getChildAdapterPosition(view)
            if (checkedPosition != RecyclerView.NO_POSITION) {
                // Assumes the list is backed by an Epoxy controller adapter; any other adapter
                // makes this cast throw.
                val epoxyModel = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(checkedPosition)
                if (epoxyModel is CityEpoxyModel_) {
                    var below: EpoxyModel<out Any>? = null
                    // Position 0 has no previous item, so the variable stays null and the top line
                    // is drawn below.
                    if (checkedPosition != 0) {
                        below = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(--checkedPosition)
                    }
                    // Adding translationY keeps the line attached to the row while it is being
                    // moved or animated.
                    c.drawRect(
                        dividerOffset.toFloat(),
                        view.bottom + view.translationY - dividerHeight / 2f,
                        view.right.toFloat() - dividerOffset,
                        view.bottom + view.translationY + dividerHeight / 2f,
                        dividerPaint
                    )
                    // Example: header, city, city gives the first city top and bottom lines, while
                    // the second city draws only its bottom, since its top matches the first
                    // city's bottom.
                    if (below !is CityEpoxyModel_) {
                        c.drawRect(
                            dividerOffset.toFloat(),
                            view.top + view.translationY - dividerHeight / 2f,
                            view.right.toFloat() - dividerOffset,
                            view.top + view.translationY + dividerHeight / 2f,
                            dividerPaint
                        )
                    }
                }
            }
        }
    }
}
