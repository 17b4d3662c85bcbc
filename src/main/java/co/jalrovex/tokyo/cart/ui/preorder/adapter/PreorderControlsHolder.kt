/*
 * Gives the base holder the generated binding for the pre-order controls list item, so models
 * reach the button through it.
 */
package co.jalrovex.tokyo.cart.ui.preorder.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemPreorderControlsBinding

class PreorderControlsHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPreorderControlsBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPreorderControlsBinding = ListItemPreorderControlsBinding.bind(view)
}
