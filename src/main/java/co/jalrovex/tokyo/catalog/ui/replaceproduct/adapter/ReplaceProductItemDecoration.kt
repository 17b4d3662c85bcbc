/*
 * Paints a white sheet behind a RecyclerView whose adapter is an Epoxy controller adapter, draws a
 * rounded drawable behind the title row, and spaces product rows. For each visible title row,
 * onDraw draws the drawable over that row's bounds, shifted by translationY so it follows
 * animations, and fills white below it. If no title row is visible, it fills the whole parent
 * white. getItemOffsets never touches outRect; it calls updateMargin on product views instead.
 */
package co.jalrovex.tokyo.catalog.ui.replaceproduct.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.ui.productslist.adapter.ProductEpoxyModel_
import co.jalrovex.tokyo.resources.updateMargin
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_

import com.airbnb.epoxy.EpoxyControllerAdapter

class ReplaceProductItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val sheetBackground: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_white)
    }
    private val titleBackground: Drawable = ContextCompat.getDrawable(context, R.drawable.bg_bottom_sheet_rounded)!!

    private val horizontalSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen._24dp)
    /**
     * Each product row gets half of this value above and half below, so two neighbouring rows
     * together are separated by the full itemSpacing.
     */
    private val itemSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen._8dp)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var titleDrawn = false
        (0 until parent.childCount).forEach { i ->
            val child = parent.getChildAt(i)
            // Children that are being removed or animated out can report NO_POSITION, and they are
            // skipped.
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) {
                // The cast assumes an EpoxyControllerAdapter; with any other adapter it throws
                // ClassCastException.
                val viewModel = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(position)
                if (viewModel is BottomSheetTitleEpoxyModel_) {
                    titleBackground.bounds = Rect(
                            0,
                            child.top + child.translationY.toInt(),
                            parent.right,
                            child.bottom + child.translationY.toInt()
                    )
                    titleBackground.draw(c)

                    // Only the area from the title's bottom down to the parent's bottom is filled,
                    // so the space above the title stays transparent apart from the rounded
                    // drawable.
                    c.drawRect(
                            0f,
                            child.bottom + child.translationY,
                            parent.right.toFloat(),
                            parent.bottom.toFloat(),
                            sheetBackground
                    )
                    // Every visible title row is drawn, and the flag only suppresses the
                    // full-sheet fallback fill.
                    titleDrawn = true
                }
            }
        }

        // Without a visible title the whole sheet gets a plain background
        if (!titleDrawn) {
            c.drawRect(0f, 0f, parent.right.toFloat(), parent.bottom.toFloat(), sheetBackground)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(view) {
            val position = parent.getChildAdapterPosition(this)
            if (position == RecyclerView.NO_POSITION) return
            val viewModel = (parent.adapter as EpoxyControllerAdapter).getModelAtPosition(position)

            // Only product models get margins here; other rows keep whatever margins their views
            // already have.
            when (viewModel) {
                is ProductEpoxyModel_ -> updateMargin(horizontalSpacing, itemSpacing / 2, horizontalSpacing, itemSpacing / 2)
            }
        }
    }
}
