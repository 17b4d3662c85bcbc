/*
 * Epoxy holder whose binding over the item view is a ListItemCatalogCardBinding.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemCatalogCardBinding

class CatalogCardHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogCardBinding>(parent) {
    /**
     * bind throws if the item view lacks a required child.
     */
    override fun bindingFactory(view: View): ListItemCatalogCardBinding = ListItemCatalogCardBinding.bind(view)
}
