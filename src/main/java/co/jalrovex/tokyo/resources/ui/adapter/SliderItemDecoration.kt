/*
 * Draws page dots over a slider after its items are drawn, one dot per adapter item, in a centered
 * row bottomMargin above the bottom edge. The highlighted dot is worked out again on every redraw.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page dots drawn over the bottom of a slider: the dot of the first fully shown item in
 * [activeColor], the others in [inactiveColor], each with a [shadowColor] ring.
 */
class SliderItemDecoration(
    @ColorInt private val activeColor: Int,
    @ColorInt private val inactiveColor: Int,
    @ColorInt private val shadowColor: Int,
    private val radius: Int,
    private val spacing: Int,
    private val bottomMargin: Int
) : RecyclerView.ItemDecoration() {

    /**
     * One paint is shared by every circle, so its color is set before each draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count < 2) return

        val layoutManager = parent.layoutManager as? LinearLayoutManager
        // While no item is fully shown, as in mid-swipe, this falls back to the first partly
        // visible one. A layout manager that is not linear gives 0.
        val active = layoutManager?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager?.findFirstVisibleItemPosition()
            ?: 0

        // E.g. 3 items, radius 4, spacing 8: 24 + 16 = 40 px wide. On a 400 px parent the first
        // center is 180 + 4 = 184, then 200 and 216.
        val totalWidth = count * radius * 2 + (count - 1) * spacing
        var cx = (parent.width - totalWidth) / 2f + radius
        val cy = parent.height - bottomMargin - radius.toFloat()
        for (index in 0 until count) {
            paint.color = shadowColor
            // The shadow circle is one pixel larger and drawn first, so only a thin ring of it
            // shows around the dot.
            canvas.drawCircle(cx, cy, radius + 1f, paint)
            paint.color = if (index == active) activeColor else inactiveColor
            canvas.drawCircle(cx, cy, radius.toFloat(), paint)
            cx += radius * 2 + spacing
        }
    }

    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Zero offsets, so the dots overlay the items and take no space.
        outRect.setEmpty()
    }
}
