/*
 * Adds 8 dp above the first row only, 8 dp below every other row and 96 dp below the last.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.resources.getDpToPx

/**
 * Space between the cart's rows, and after the last one so it clears the place-order bar.
 */
class CartItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = 8.getDpToPx().toInt()
    private val bottomSpacing = 96.getDpToPx().toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) spacing else 0
        // With 3 items, positions 0 and 1 get 8 dp below and position 2 gets 96 dp.
        outRect.bottom = if (position == state.itemCount - 1) bottomSpacing else spacing
    }
}
