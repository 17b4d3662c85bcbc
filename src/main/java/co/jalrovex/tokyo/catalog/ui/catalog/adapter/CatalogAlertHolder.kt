/*
 * Gives the alert row's holder its view binding by wrapping the item view with
 * ListItemCatalogAlertBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogAlertBinding

class CatalogAlertHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogAlertBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogAlertBinding = ListItemCatalogAlertBinding.bind(view)
}
