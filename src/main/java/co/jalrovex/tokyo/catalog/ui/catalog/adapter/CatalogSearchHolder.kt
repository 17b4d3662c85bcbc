/*
 * Gives the catalog search row's holder its view binding by wrapping the item view with
 * ListItemCatalogSearchBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogSearchBinding

class CatalogSearchHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogSearchBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogSearchBinding = ListItemCatalogSearchBinding.bind(view)
}
