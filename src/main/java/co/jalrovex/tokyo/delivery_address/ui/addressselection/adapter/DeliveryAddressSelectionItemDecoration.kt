/*
 * Draws horizontal divider lines over rows whose Epoxy model is
 * DeliveryAddressSelectionEpoxyModel_ and leaves other rows bare. Each address row gets a line
 * centred on its bottom edge. The first address row of a run, meaning one at position 0 or one
 * after a model of another type, also gets a line on its top edge. Lines are inset by
 * dividerOffset on both sides and include translationY, so they follow rows while they animate.
 * The adapter must be an EpoxyControllerAdapter, or the casts throw.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.delivery_address.R
import com.airbnb.epoxy.EpoxyControllerAdapter

class DeliveryAddressSelectionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_lines_light)
    }

    private val dividerHeight = context.resources.getDimensionPixelOffset(R.dimen.default_divider_height)

    private val dividerOffset = context.resources.getDimensionPixelOffset(R.dimen._24dp)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // onDrawOver runs after the children are drawn, so the lines sit on top of the row
        // content. Only attached children are visited.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val adapterPosition = parent.getChildAdapterPosition(child)

            // Rows being removed or not yet bound have no adapter position and get no divider.
            if (adapterPosition == RecyclerView.NO_POSITION) continue

            val currentModel = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(adapterPosition)

            if (currentModel !is DeliveryAddressSelectionEpoxyModel_) continue

            // Position 0 yields null, which fails the type check below, so the top row of the list
            // always gets a top divider.
            val previousModel = if (adapterPosition == 0) {
                null
            } else {
                (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(adapterPosition - 1)
            }

            with(child) {
                // The rect is centred on the edge. With a height of 2 and a bottom of 100, it
                // spans 99 to 101. The left side starts at dividerOffset from the canvas edge, not
                // from child.left.
                c.drawRect(
                        dividerOffset.toFloat(),
                        bottom + translationY - (dividerHeight / 2f),
                        right.toFloat() - dividerOffset,
                        bottom + translationY + (dividerHeight / 2f),
                        dividerPaint
                )

                // The first address in a group also gets a divider on top
                if (previousModel !is DeliveryAddressSelectionEpoxyModel_) {
                    c.drawRect(
                            dividerOffset.toFloat(),
                            top + translationY - (dividerHeight / 2f),
                            right.toFloat() - dividerOffset,
                            top + translationY + (dividerHeight / 2f),
                            dividerPaint
                    )
                }
            }
        }
    }

}
