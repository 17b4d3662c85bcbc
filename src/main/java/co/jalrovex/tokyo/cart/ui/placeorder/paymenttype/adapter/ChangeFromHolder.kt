/*
 * Gives the base holder the generated binding for the cash change list item, built from the
 * inflated view, so models reach its views through the holder.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemPaymentTypeCashChangeBinding

class ChangeFromHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPaymentTypeCashChangeBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPaymentTypeCashChangeBinding = ListItemPaymentTypeCashChangeBinding.bind(view)
}
