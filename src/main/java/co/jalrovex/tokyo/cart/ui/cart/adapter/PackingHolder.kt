/*
 * Holder whose bindingFactory wraps its view in ListItemCartPackingBinding, giving typed access to
 * the packing row's views.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartPackingBinding

class PackingHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartPackingBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartPackingBinding = ListItemCartPackingBinding.bind(view)
}
