/*
 * Holds the address picker row and builds its ListItemDeliveryAddressSelectionBinding from the row
 * view when the base holder calls bindingFactory, giving the model typed access to its views.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.delivery_address.databinding.ListItemDeliveryAddressSelectionBinding

class DeliveryAddressSelectionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemDeliveryAddressSelectionBinding>(parent) {
    override fun bindingFactory(view: View): ListItemDeliveryAddressSelectionBinding = ListItemDeliveryAddressSelectionBinding.bind(view)
}
