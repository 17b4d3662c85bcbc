/*
 * Gives the order card's holder its view binding by wrapping the item view with
 * ListItemNewOrderBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemNewOrderBinding

class CatalogOrderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemNewOrderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemNewOrderBinding = ListItemNewOrderBinding.bind(view)
}
