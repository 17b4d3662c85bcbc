/*
 * Adds 16 dp side margins to every row and an 8 dp bottom gap to rows from position 2 on. This
 * leaves the first two rows, the sheet's title and subtitle, without a gap.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.resources.getDpToPx

/**
 * Side margins and the gap under each present row; the heading rows get only the side margins.
 */
class UnavailablePresentItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontal = 16.getDpToPx().toInt()
    private val vertical = 8.getDpToPx().toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, are left untouched.
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = horizontal
        outRect.right = horizontal
        // For example, position 1, the subtitle, gets 0, and position 2, the first present, gets 8
        // dp.
        outRect.bottom = if (position >= HEADER_ROWS) vertical else 0
    }

    private companion object {
        const val HEADER_ROWS = 2
    }
}
