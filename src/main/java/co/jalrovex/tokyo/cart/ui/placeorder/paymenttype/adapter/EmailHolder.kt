/*
 * Gives the base holder the generated binding for the payment email list item, so models reach the
 * item's views through it.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemPaymentTypeEmailBinding

class EmailHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPaymentTypeEmailBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPaymentTypeEmailBinding = ListItemPaymentTypeEmailBinding.bind(view)
}
