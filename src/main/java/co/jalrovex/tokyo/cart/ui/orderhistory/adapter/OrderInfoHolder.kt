/*
 * Holder for an order history card; bindingFactory binds the item view to
 * ListItemOrderHistoryInfoBinding, so the card's model reaches its views.
 */
package co.jalrovex.tokyo.cart.ui.orderhistory.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemOrderHistoryInfoBinding

class OrderInfoHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemOrderHistoryInfoBinding>(parent) {
    override fun bindingFactory(view: View): ListItemOrderHistoryInfoBinding = ListItemOrderHistoryInfoBinding.bind(view)
}
