/*
 * Gives rows that use this holder their ListItemCatalogFiltersHeaderBinding, which bindingFactory
 * makes from the row's view through the generated bind call.
 */
package co.jalrovex.tokyo.catalog.ui.filters.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogFiltersHeaderBinding

class FiltersHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogFiltersHeaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogFiltersHeaderBinding = ListItemCatalogFiltersHeaderBinding.bind(view)
}
