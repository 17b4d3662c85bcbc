/*
 * Gives rows that use this holder their ListItemCatalogMessageBinding, which bindingFactory makes
 * from the row's view through the generated bind call.
 */
package co.jalrovex.tokyo.catalog.ui.common.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogMessageBinding

class CatalogMessageHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogMessageBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogMessageBinding = ListItemCatalogMessageBinding.bind(view)
}
