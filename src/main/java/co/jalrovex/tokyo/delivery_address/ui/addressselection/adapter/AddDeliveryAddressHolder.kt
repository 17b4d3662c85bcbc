/*
 * Supplies the add-address button row with ListItemAddDeliveryAddressBinding, built from the row's
 * view when the base holder calls bindingFactory; the model reads the button from it.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.delivery_address.databinding.ListItemAddDeliveryAddressBinding

class AddDeliveryAddressHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemAddDeliveryAddressBinding>(parent) {
    override fun bindingFactory(view: View): ListItemAddDeliveryAddressBinding = ListItemAddDeliveryAddressBinding.bind(view)
}
