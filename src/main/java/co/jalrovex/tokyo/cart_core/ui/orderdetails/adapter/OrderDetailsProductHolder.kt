/*
 * A view holder for one product row in the order details list; it only binds the row layout, with
 * no setup of its own.
 */
package co.jalrovex.tokyo.cart_core.ui.orderdetails.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart_core.databinding.ListItemOrderDetailsProductBinding

class OrderDetailsProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemOrderDetailsProductBinding>(parent) {
    override fun bindingFactory(view: View): ListItemOrderDetailsProductBinding = ListItemOrderDetailsProductBinding.bind(view)
}
