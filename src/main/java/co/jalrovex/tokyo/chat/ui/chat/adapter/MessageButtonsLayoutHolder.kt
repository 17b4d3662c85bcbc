/*
 * Gives the message buttons row its view binding; bindingFactory wraps the row's view with the
 * generated bind() of that layout.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.chat.databinding.ListItemMessageButtonsLayoutBinding

class MessageButtonsLayoutHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemMessageButtonsLayoutBinding>(parent) {
    override fun bindingFactory(view: View): ListItemMessageButtonsLayoutBinding = ListItemMessageButtonsLayoutBinding.bind(view)
}
