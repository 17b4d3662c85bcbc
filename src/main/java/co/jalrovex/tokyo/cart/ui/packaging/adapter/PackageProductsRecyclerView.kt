/*
 * A FrameLayout that holds a bag's product RecyclerView and its empty view. It passes the
 * RecyclerView calls a caller needs (layout manager, adapter, item decorations) through to the
 * inner list. Inflating with this view as parent attaches both children to the frame.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.cart.databinding.LayoutProductPackageBinding

/**
 * A bag's product grid with its empty state ("drag products here") in its place while the bag is
 * empty. It is also the bag's drop area.
 */
class PackageProductsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutProductPackageBinding.inflate(LayoutInflater.from(context), this)

    var layoutManager: RecyclerView.LayoutManager?
        get() = binding.rvPackage.layoutManager
        set(value) {
            binding.rvPackage.layoutManager = value
        }

    var adapter: RecyclerView.Adapter<*>?
        get() = binding.rvPackage.adapter
        set(value) {
            binding.rvPackage.adapter = value
        }

    /**
     * Each addItemDecoration call adds one more decoration; the count and index accessors let a
     * caller see what is already there before adding or removing one.
     */
    val itemDecorationCount: Int
        get() = binding.rvPackage.itemDecorationCount

    fun getItemDecorationAt(index: Int): RecyclerView.ItemDecoration = binding.rvPackage.getItemDecorationAt(index)

    fun removeItemDecorationAt(index: Int) = binding.rvPackage.removeItemDecorationAt(index)

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) = binding.rvPackage.addItemDecoration(decoration)

    /**
     * Shows exactly one of the two: the empty view or the list.
     */
    fun showEmptyState(show: Boolean) {
        binding.customEmptyView.root.isVisible = show
        binding.rvPackage.isVisible = !show
    }
}
