/*
 * View holder for the sort row, which turns the inflated view into its generated layout binding.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductFiltersBinding

class FiltersHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductFiltersBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductFiltersBinding = ListItemProductFiltersBinding.bind(view)
}
