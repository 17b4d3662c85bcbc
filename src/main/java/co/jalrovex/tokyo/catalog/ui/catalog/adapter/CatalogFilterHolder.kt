/*
 * Gives the filter category row's holder its view binding by wrapping the item view with
 * ListItemCatalogFilterCategoryBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogFilterCategoryBinding

class CatalogFilterHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogFilterCategoryBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogFilterCategoryBinding = ListItemCatalogFilterCategoryBinding.bind(view)
}
