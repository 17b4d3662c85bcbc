/*
 * Holder whose bindingFactory wraps its view in ListItemCartDeliveryInfoBinding, giving typed
 * access to the delivery price row's views.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartDeliveryInfoBinding

class DeliveryInfoHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartDeliveryInfoBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartDeliveryInfoBinding = ListItemCartDeliveryInfoBinding.bind(view)
}
