/*
 * Gives the current-address row's holder its view binding by wrapping the item view with
 * ListItemCatalogCurrentAddressBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogCurrentAddressBinding

class CatalogAddressHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogCurrentAddressBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogCurrentAddressBinding = ListItemCatalogCurrentAddressBinding.bind(view)
}
