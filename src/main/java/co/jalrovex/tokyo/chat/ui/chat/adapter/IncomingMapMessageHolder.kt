/*
 * Gives the incoming map message row its view binding; bindingFactory wraps the row's view with
 * the generated bind() of that layout.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.chat.databinding.ListItemIncomingMapMessageBinding

class IncomingMapMessageHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemIncomingMapMessageBinding>(parent) {
    override fun bindingFactory(view: View): ListItemIncomingMapMessageBinding = ListItemIncomingMapMessageBinding.bind(view)
}
