/*
 * Gives the delivery address list row its view binding: the base holder calls bindingFactory with
 * the row's view to build ListItemDeliveryAddressBinding.
 */
package co.jalrovex.tokyo.delivery_address.ui.addresslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.delivery_address.databinding.ListItemDeliveryAddressBinding

class DeliveryAddressHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemDeliveryAddressBinding>(parent) {
    override fun bindingFactory(view: View): ListItemDeliveryAddressBinding = ListItemDeliveryAddressBinding.bind(view)
}
