/*
 * Holder whose bindingFactory wraps its view in ListItemCartControlsBinding, giving typed access
 * to that layout's views.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartControlsBinding

class ControlsHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartControlsBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartControlsBinding = ListItemCartControlsBinding.bind(view)
}
