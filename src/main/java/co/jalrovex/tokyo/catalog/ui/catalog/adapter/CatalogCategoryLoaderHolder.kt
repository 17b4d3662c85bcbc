/*
 * Gives the category placeholder's holder its view binding by wrapping the item view with
 * ListItemCatalogCategoryLoaderBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCatalogCategoryLoaderBinding

class CatalogCategoryLoaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCatalogCategoryLoaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCatalogCategoryLoaderBinding = ListItemCatalogCategoryLoaderBinding.bind(view)
}
