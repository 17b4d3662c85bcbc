/*
 * Draws thin horizontal divider lines over a RecyclerView backed by an Epoxy controller adapter.
 * Each BookingTimeEpoxyModel_ row gets a line along its bottom edge, and the first row of each
 * consecutive run of such rows also gets one along its top edge. Paint colour, line height and
 * left inset are read once from resources at construction. onDrawOver then walks the attached
 * children, maps each to its model, and checks the model at the previous adapter position.
 */
package co.jalrovex.tokyo.restaurants.ui.booking.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.city.R
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel

class BookingTimeItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_lines_light)
    }
    private val dividerHeight = context.resources.getDimensionPixelOffset(R.dimen.default_divider_height)
    private val dividerOffset = context.resources.getDimensionPixelOffset(R.dimen._24dp)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child: View = parent.getChildAt(index)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            // Children being animated out can lack an adapter position, and asking the adapter for
            // that index would fail.
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue

            // Any adapter other than EpoxyControllerAdapter throws ClassCastException here.
            val model: EpoxyModel<*> = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(childAdapterPosition)
            if (model is BookingTimeEpoxyModel_) {
                // Position 0 has no predecessor, and null is not a time model, so the first row
                // always gets a top line. The check uses adapter models, so a group start scrolled
                // off screen still suppresses the line.
                val prevModel = when (childAdapterPosition) {
                    0 -> null
                    else -> (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(childAdapterPosition - 1)
                }
                // The line is centred on the bottom edge plus translationY, so it follows item
                // animations. For example, a height of 2 at bottom 300 spans 299 to 301.
                c.drawRect(dividerOffset.toFloat(), child.bottom + child.translationY - dividerHeight / 2f, child.right.toFloat(), child.bottom + child.translationY + dividerHeight / 2f, dividerPaint)
                // The top divider is drawn only for the first time item of a consecutive group
                if (prevModel !is BookingTimeEpoxyModel_) {
                    c.drawRect(dividerOffset.toFloat(), child.top + child.translationY - dividerHeight / 2f, child.right.toFloat(), child.top + child.translationY + dividerHeight / 2f, dividerPaint)
                }
            }
        }
    }
}
