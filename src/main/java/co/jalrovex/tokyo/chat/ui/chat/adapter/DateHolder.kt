/*
 * Supplies the date row's view binding, made by the generated bind() of its layout from the row's
 * view.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.chat.databinding.ListItemDateBinding

class DateHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemDateBinding>(parent) {
    override fun bindingFactory(view: View): ListItemDateBinding = ListItemDateBinding.bind(view)
}
