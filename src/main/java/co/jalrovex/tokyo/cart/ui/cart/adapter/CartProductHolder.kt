/*
 * Holder for a cart product row; bindingFactory wraps its view in ListItemCartProductBinding,
 * which CartProductEpoxyModel reads through holder.binding.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartProductBinding

class CartProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartProductBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartProductBinding = ListItemCartProductBinding.bind(view)
}
