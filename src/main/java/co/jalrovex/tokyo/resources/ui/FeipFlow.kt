/*
 * Builds a ConstraintLayout Flow's children from an Adapter. Each item view is added to the flow's
 * ConstraintLayout parent, and its id is listed in referencedIds so the flow lays it out.
 * addedViews remembers those views, so each rebuild removes only what the last one added. A
 * rebuild runs when the adapter is set and on each data change or invalidation.
 */
package co.jalrovex.tokyo.resources.ui

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.widget.Adapter
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout Flow that gets its views from an [adapter]: they are added to the parent
 * ConstraintLayout and wrapped by this flow, and made again whenever the adapter's data changes.
 */
class FeipFlow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Flow(context, attrs, defStyleAttr) {

    /**
     * These are the views added by the last populate. They are the only children it removes, so
     * other children of the parent are untouched.
     */
    private val addedViews = mutableListOf<View>()

    private val observer = object : DataSetObserver() {
        override fun onChanged() = populate()

        override fun onInvalidated() = populate()
    }

    var adapter: Adapter? = null
        set(value) {
            // The observer is moved to the new adapter, so changes from the old one stop
            // rebuilding this flow.
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            populate()
        }

    private fun populate() {
        // Without a ConstraintLayout parent nothing happens, so views appear only if the flow is
        // already placed when the adapter is set or changes.
        val container = parent as? ConstraintLayout ?: return
        addedViews.forEach(container::removeView)
        addedViews.clear()
        val adapter = adapter ?: run {
            referencedIds = IntArray(0)
            return
        }
        for (position in 0 until adapter.count) {
            val child = adapter.getView(position, null, container)
            // The flow references views by id, so an item view without an id gets a fresh one.
            if (child.id == View.NO_ID) child.id = View.generateViewId()
            container.addView(child)
            addedViews += child
        }
        // For example, three items give three new children and an array of their three ids.
        referencedIds = addedViews.map(View::getId).toIntArray()
    }
}
