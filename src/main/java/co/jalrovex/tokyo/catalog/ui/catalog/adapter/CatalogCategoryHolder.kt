/*
 * Gives the category row's holder its view binding by wrapping the item view with
 * ListItemCatalogCategoryBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogCategoryBinding

class CatalogCategoryHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogCategoryBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogCategoryBinding = ListItemCatalogCategoryBinding.bind(view)
}
