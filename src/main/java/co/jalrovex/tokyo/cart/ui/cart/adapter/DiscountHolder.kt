/*
 * Holder whose bindingFactory wraps its view in ListItemCartDiscountBinding, giving typed access
 * to a discount row's views.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartDiscountBinding

class DiscountHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartDiscountBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartDiscountBinding = ListItemCartDiscountBinding.bind(view)
}
