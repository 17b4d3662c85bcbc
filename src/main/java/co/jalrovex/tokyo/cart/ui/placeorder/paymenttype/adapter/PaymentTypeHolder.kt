/*
 * Gives the base holder the generated binding for the payment type list item, so models reach the
 * item's views through it.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemPaymentTypeBinding

class PaymentTypeHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPaymentTypeBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPaymentTypeBinding = ListItemPaymentTypeBinding.bind(view)
}
