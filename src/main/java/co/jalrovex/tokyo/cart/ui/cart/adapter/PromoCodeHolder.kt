/*
 * Holder of the promo row; CartController keeps the last bound one and reads its etPromo field
 * when done is pressed.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartPromoBinding

class PromoCodeHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartPromoBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartPromoBinding = ListItemCartPromoBinding.bind(view)
}
