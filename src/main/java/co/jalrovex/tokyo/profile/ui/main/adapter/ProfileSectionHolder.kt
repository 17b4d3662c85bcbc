/*
 * View holder for a profile menu row: it wraps the inflated view in its generated binding for the
 * row's model to fill in.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemProfileMainSectionBinding

class ProfileSectionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProfileMainSectionBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProfileMainSectionBinding = ListItemProfileMainSectionBinding.bind(view)
}
