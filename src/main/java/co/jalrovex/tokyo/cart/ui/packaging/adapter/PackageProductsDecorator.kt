/*
 * Gives every product cell a 4 dp margin on all four sides, so neighbouring cells end up 8 dp
 * apart and the outer cells 4 dp from the edge.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.resources.getDpToPx

/**
 * Even gaps around the product cells of a bag's grid.
 */
class PackageProductsDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = 4.getDpToPx().toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
