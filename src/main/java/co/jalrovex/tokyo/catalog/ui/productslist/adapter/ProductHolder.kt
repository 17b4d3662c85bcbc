/*
 * View holder for a product row, which turns the inflated view into its generated layout binding.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductCardBinding

class ProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductCardBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductCardBinding = ListItemProductCardBinding.bind(view)
}
