/*
 * Gives the incoming vacancy message row its view binding; bindingFactory wraps the row's view
 * with the generated bind() of that layout.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.chat.databinding.ListItemIncomingVacancyMessageBinding

class IncomingVacancyMessageHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemIncomingVacancyMessageBinding>(parent) {
    override fun bindingFactory(view: View): ListItemIncomingVacancyMessageBinding = ListItemIncomingVacancyMessageBinding.bind(view)
}
