/*
 * View holder for the ingredients panel, which turns the inflated view into that layout's
 * generated binding.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductCardIngredientsBinding

class ProductCardIngredientsHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductCardIngredientsBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductCardIngredientsBinding =
        ListItemProductCardIngredientsBinding.bind(view)
}
