/*
 * Gives rows that use this holder their ListItemFiltersApplyBinding, which bindingFactory makes
 * from the row's view through the generated bind call.
 */
package co.jalrovex.tokyo.catalog.ui.filters.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemFiltersApplyBinding

class FiltersApplyHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemFiltersApplyBinding>(parent) {
    override fun bindingFactory(view: View): ListItemFiltersApplyBinding = ListItemFiltersApplyBinding.bind(view)
}
