/*
 * Describes one product in a package or the unpacked list and sets its item view's visibility and
 * counter text, both during a drag and after it ends.
 */
package co.jalrovex.tokyo.cart.presentation.models

import android.view.View
import android.widget.TextView
import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.cart.R

data class PackageProductModel(
    val id: Long,
    val title: String,
    val image: List<ImageVariant>,
    val count: Int,
) {

    // Count shown on the source item while one unit of it is being dragged away
    private val dragInProgressCount: Int = count - 1

    /**
     * While dragging, the view shows one unit already removed: count 1 hides the whole item, count
     * 2 hides only the counter, and count 3 shows 2.
     */
    fun updateCountViewState(view: View, dragging: Boolean) {
        val productCount = view.findViewById<TextView>(R.id.tvCounter)
        if (dragging) {
            when {
                dragInProgressCount <= 0 -> view.invisible()
                dragInProgressCount <= 1 -> productCount.invisible()
                else -> {
                    productCount.visible()
                    productCount.text = view.context
                        .getString(
                            R.string.label_packaging_number,
                            dragInProgressCount.toString()
                        )
                }
            }
        } else {
            // Undoes the whole-view hiding applied when the last unit was being dragged.
            view.visible()
            productCount.text = view.context
                .getString(
                    R.string.label_packaging_number,
                    count.toString()
                )
            // A single unit shows no counter, the same threshold the drag branch applies to the
            // reduced count.
            if (count > 1) {
                productCount.visible()
            } else {
                productCount.invisible()
            }
        }
    }
}
