/*
 * Draws the steps of a status as a horizontal row of icons, with a thin line between each pair.
 * Each of the three setters stores its value and redraws the whole row. The order in which they
 * are called does not change the final look.
 */
package co.jalrovex.tokyo.resources.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.dpToPx

/**
 * The steps of an order's status as a row of icons joined by lines: the first
 * [setFilledDotsCount] steps are done (full color), the others are dimmed.
 */
class OrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var totalDotsCount = 0
    private var filledDotsCount = 0
    private var iconResources: List<Int> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTotalDotsCount(count: Int) {
        totalDotsCount = count
        render()
    }

    fun setFilledDotsCount(count: Int) {
        filledDotsCount = count
        render()
    }

    fun setIconResources(icons: List<Int>) {
        iconResources = icons
        render()
    }

    private fun render() {
        removeAllViews()
        // Icons are 24dp squares, and the lines are 2dp high with weight 1, so the lines share the
        // width left over.
        val iconSize = 24.dpToPx.toInt()
        for (index in 0 until totalDotsCount) {
            // For example, with 4 total and 2 filled, icons 0 and 1 are full and icons 2 and 3 are
            // dimmed. A count of 0 or less draws nothing.
            val done = index < filledDotsCount
            // Every icon after the first gets a line before it, colored like the icon it leads to.
            // With 2 filled, only the line before icon 1 uses the primary color.
            if (index > 0) {
                addView(View(context).apply {
                    setBackgroundColor(
                        ContextCompat.getColor(context, if (done) R.color.color_primary else R.color.color_lines_light)
                    )
                }, LayoutParams(0, 2.dpToPx.toInt(), 1f))
            }
            addView(ImageView(context).apply {
                // An index past the end of the list leaves that ImageView blank.
                iconResources.getOrNull(index)?.let(::setImageResource)
                alpha = if (done) 1f else DIMMED_ALPHA
            }, LayoutParams(iconSize, iconSize))
        }
    }

    companion object {
        private const val DIMMED_ALPHA = 0.3f
    }
}
