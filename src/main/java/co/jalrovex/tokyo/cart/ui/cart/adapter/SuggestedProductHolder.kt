/*
 * Holder for a suggested-product row: bindingFactory binds the item view to
 * ListItemSuggestedProductBinding, and models reach the row's views through the holder's typed
 * binding.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemSuggestedProductBinding

class SuggestedProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemSuggestedProductBinding>(parent) {
    override fun bindingFactory(view: View): ListItemSuggestedProductBinding = ListItemSuggestedProductBinding.bind(view)
}
