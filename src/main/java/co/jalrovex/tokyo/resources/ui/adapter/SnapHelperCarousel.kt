/*
 * Horizontal Epoxy carousel whose snapping is set by the setSnapHelperGravity prop. CENTER
 * attaches a stock LinearSnapHelper. Any other value attaches a helper that lines up the nearest
 * item with the padded start edge.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

/**
 * A carousel that snaps items to its start ([Gravity.START]) or center ([Gravity.CENTER]).
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SnapHelperCarousel(context: Context) : Carousel(context) {

    private var snapHelper: LinearSnapHelper? = null

    @ModelProp
    fun setSnapHelperGravity(gravity: Int) {
        // A RecyclerView accepts only one fling listener, so the previous helper is detached
        // before the new one is attached.
        snapHelper?.attachToRecyclerView(null)
        snapHelper = (if (gravity == Gravity.CENTER) LinearSnapHelper() else StartSnapHelper())
            .also { it.attachToRecyclerView(this) }
    }

    /**
     * No default helper from Carousel, so the carousel scrolls freely until the prop is set.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? = null

    /**
     * Snaps the item nearest to the start edge to that edge (padding included).
     */
    private class StartSnapHelper : LinearSnapHelper() {
        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            // E.g. an item starting at 120 px with 16 px start padding scrolls by 104 px. The
            // vertical part is always 0.
            return intArrayOf(helper.getDecoratedStart(targetView) - helper.startAfterPadding, 0)
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            // With no laid-out children this returns null, and nothing snaps.
            return (0 until layoutManager.childCount)
                .mapNotNull { layoutManager.getChildAt(it) }
                .minByOrNull { kotlin.math.abs(helper.getDecoratedStart(it) - helper.startAfterPadding) }
        }
    }
}
