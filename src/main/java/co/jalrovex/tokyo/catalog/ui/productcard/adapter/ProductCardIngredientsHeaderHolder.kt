/*
 * View holder for the ingredients header row, which turns the inflated view into that layout's
 * generated binding.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductCardIngredientsHeaderBinding

class ProductCardIngredientsHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductCardIngredientsHeaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductCardIngredientsHeaderBinding = ListItemProductCardIngredientsHeaderBinding.bind(view)
}
