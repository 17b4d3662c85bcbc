/*
 * View holder for the product card header, which turns the inflated view into its generated layout
 * binding.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductCardHeaderBinding

class ProductCardHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductCardHeaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductCardHeaderBinding = ListItemProductCardHeaderBinding.bind(view)
}
