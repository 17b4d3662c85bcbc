/*
 * View holder for the profile header row: it wraps the inflated view in its generated binding for
 * ProfileHeaderEpoxyModel to fill in.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemProfileMainHeaderBinding

class ProfileHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProfileMainHeaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProfileMainHeaderBinding = ListItemProfileMainHeaderBinding.bind(view)
}
