/*
 * Gives the base holder the generated binding for the unavailable present list item, which
 * UnavailablePresentEpoxyModel reads through holder.binding when it binds.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemUnavailablePresentBinding

class UnavailablePresentHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemUnavailablePresentBinding>(parent) {
    override fun bindingFactory(view: View): ListItemUnavailablePresentBinding = ListItemUnavailablePresentBinding.bind(view)
}
