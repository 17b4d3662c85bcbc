/*
 * Paints the stop-list sheet behind the RecyclerView's rows and spaces out product rows. onDraw
 * scans the visible children for title models, draws the rounded title background behind each one
 * and fills white from its bottom to the list's bottom; with no title on screen it fills the whole
 * list white. getItemOffsets leaves outRect empty and sets margins on product views instead. Both
 * methods cast the adapter to EpoxyControllerAdapter, so this decoration only works on a list
 * driven by an Epoxy controller.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.resources.updateMargin
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_

import com.airbnb.epoxy.EpoxyControllerAdapter

internal class StopListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalSpacing = context.resources.getDimensionPixelOffset(R.dimen._24dp)
    private val itemSpacing = context.resources.getDimensionPixelOffset(R.dimen._8dp)

    /**
     * The non-null assertion makes construction throw if the drawable cannot be resolved.
     */
    private val titleBackground: Drawable = ContextCompat.getDrawable(context, R.drawable.bg_bottom_sheet_rounded)!!
    private val sheetBackground = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_white)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var drawBackground = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position are skipped because no model can be looked up for
            // them.
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            val model = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(position)
            if (model is BottomSheetTitleEpoxyModel_) {
                // translationY is added so the background moves with the title row while it is
                // being animated.
                titleBackground.setBounds(0, child.top + child.translationY.toInt(), parent.right, child.bottom + child.translationY.toInt())
                titleBackground.draw(c)
                // Everything below the title is painted white down to the list's bottom, so rows
                // under the title sit on the sheet colour.
                c.drawRect(0f, child.bottom.toFloat() + child.translationY, parent.right.toFloat(), parent.bottom.toFloat(), sheetBackground)
                drawBackground = true
            }
        }

        // Without a visible title, for example when it has scrolled off screen, the whole list is
        // filled so the sheet stays white.
        if (!drawBackground) {
            c.drawRect(0f, 0f, parent.right.toFloat(), parent.bottom.toFloat(), sheetBackground)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val model = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(position)
        if (model is StopListProductEpoxyModel_) {
            // Each product gets half the item spacing above and below, so two neighbouring
            // products end up one full itemSpacing apart.
            view.updateMargin(horizontalSpacing, itemSpacing / 2, horizontalSpacing, itemSpacing / 2)
        }
    }
}
