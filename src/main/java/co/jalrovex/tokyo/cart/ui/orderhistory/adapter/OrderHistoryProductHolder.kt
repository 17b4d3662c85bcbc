/*
 * Holder for a product picture in an order history carousel; bindingFactory binds the item view to
 * ListItemOrderHistoryProductBinding for the model's bind.
 */
package co.jalrovex.tokyo.cart.ui.orderhistory.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemOrderHistoryProductBinding

class OrderHistoryProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemOrderHistoryProductBinding>(parent) {
    override fun bindingFactory(view: View): ListItemOrderHistoryProductBinding = ListItemOrderHistoryProductBinding.bind(view)
}
