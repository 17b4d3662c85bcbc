/*
 * Snap helper that ends each fling on the view LinearSnapHelper already picks as closest to the
 * snap point, so a fling moves at most to that item.
 */
package co.jalrovex.tokyo.resources

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperOneByOne : LinearSnapHelper() {

    // Ignores fling velocity and always targets the currently snapped view.
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Layout managers that cannot report a scroll direction get NO_POSITION.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val currentViewCenter = findSnapView(layoutManager)
        return currentViewCenter?.let {
            val currentPosition = layoutManager.getPosition(it)
            if (currentPosition == RecyclerView.NO_POSITION) {
                RecyclerView.NO_POSITION
            } else {
                currentPosition
            }
        } ?: RecyclerView.NO_POSITION
    }
}
