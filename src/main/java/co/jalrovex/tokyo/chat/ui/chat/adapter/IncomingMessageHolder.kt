/*
 * Gives the incoming text message row its view binding; bindingFactory wraps the row's view with
 * the generated bind() of that layout.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.chat.databinding.ListItemIncomingTextMessageBinding

class IncomingMessageHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemIncomingTextMessageBinding>(parent) {
    override fun bindingFactory(view: View): ListItemIncomingTextMessageBinding = ListItemIncomingTextMessageBinding.bind(view)
}
