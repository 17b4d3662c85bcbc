/*
 * Shows a search bar row whose search view takes no typing itself. A visible overlay catches taps
 * and sends them to searchClickListener. A filter icon calls filtersClickListener, and a badge
 * shows how many filters are selected. Each bind restyles the search view's inner text field, and
 * unbind clears the overlay and filter listeners.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import com.airbnb.epoxy.EpoxyModelClass
import android.view.ViewParent
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.blocked
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute

@EpoxyModelClass
abstract class CatalogSearchEpoxyModel : BaseEpoxyModel<CatalogSearchHolder>(R.layout.list_item_catalog_search) {

    @EpoxyAttribute
    lateinit var searchClickListener: () -> Unit

    /**
     * With the default of 0 the badge stays hidden until the caller sets a positive count.
     */
    @EpoxyAttribute
    var selectedFiltersCount = 0

    @EpoxyAttribute
    lateinit var filtersClickListener: () -> Unit

    override fun bind(holder: CatalogSearchHolder) = with(holder.binding) {
        viewSearchOverlay.setOnClickListener { searchClickListener() }
        viewSearchOverlay.visible()
        searchView.blocked(true)
        ivFilter.setOnClickListener { filtersClickListener() }
        // The SearchView's inner EditText is looked up by its AppCompat id; if it is not found,
        // the styling is skipped and nothing fails.
        holder.binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.apply {
            TextViewCompat.setTextAppearance(this, R.style.RegularTextAppearance_14)
            setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.color_dark))
        }
        // The badge shows only for counts above zero: 3 shows "3", while 0 or a negative value
        // hides it. The text is still set either way.
        tvSelectedFiltersCount.isVisible = selectedFiltersCount > 0
        tvSelectedFiltersCount.text = selectedFiltersCount.toString()
    }

    override fun unbind(holder: CatalogSearchHolder) = with(holder.binding) {
        viewSearchOverlay.setOnClickListener(null)
        ivFilter.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = CatalogSearchHolder(parent)
}
