/*
 * Gives the outgoing image message row its view binding, which OutgoingImageMessageEpoxyModel
 * fills, through the generated bind() of that layout.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.chat.databinding.ListItemOutgoingImageMessageBinding

class OutgoingImageMessageHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemOutgoingImageMessageBinding>(parent) {
    override fun bindingFactory(view: View): ListItemOutgoingImageMessageBinding = ListItemOutgoingImageMessageBinding.bind(view)
}
