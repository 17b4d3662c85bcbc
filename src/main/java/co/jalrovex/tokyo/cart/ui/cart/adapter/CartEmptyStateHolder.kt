/*
 * Holder for the empty cart row; bindingFactory wraps its view in ListItemCartEmptyStateBinding so
 * the model can reach the menu button.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartEmptyStateBinding

class CartEmptyStateHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartEmptyStateBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartEmptyStateBinding = ListItemCartEmptyStateBinding.bind(view)
}
