/*
 * Holder for the cart total row: bindingFactory binds the item view to ListItemCartTotalBinding,
 * so models reach its views through the holder's binding.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartTotalBinding

class TotalHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartTotalBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartTotalBinding = ListItemCartTotalBinding.bind(view)
}
