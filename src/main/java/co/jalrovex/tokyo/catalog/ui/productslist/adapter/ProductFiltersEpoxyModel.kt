/*
 * The sort row shows the current sort mode's label and calls the supplied lambda when the row is
 * tapped. Unbind removes that click listener so a recycled view calls nothing stale.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The sort row over a products list: the current sort mode, tapped to pick another.
 */
@EpoxyModelClass
abstract class ProductFiltersEpoxyModel : BaseEpoxyModel<FiltersHolder>(R.layout.list_item_product_filters) {

    @EpoxyAttribute
    lateinit var sortMode: String

    @EpoxyAttribute
    lateinit var sortTypeClickListener: () -> Unit

    /**
     * Both the text and the listener are set on every bind.
     */
    override fun bind(holder: FiltersHolder) {
        with(holder.binding) {
            tvSortMode.text = sortMode
            root.setOnClickListener { sortTypeClickListener() }
        }
    }

    override fun unbind(holder: FiltersHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): FiltersHolder = FiltersHolder(parent)
}
