/*
 * Gives the chat row its view binding; bindingFactory wraps the row's view with the generated
 * bind() of that layout.
 */
package co.jalrovex.tokyo.chat.ui.chatslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.chat.databinding.ListItemChatBinding

class ChatHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemChatBinding>(parent) {
    override fun bindingFactory(view: View): ListItemChatBinding = ListItemChatBinding.bind(view)
}
