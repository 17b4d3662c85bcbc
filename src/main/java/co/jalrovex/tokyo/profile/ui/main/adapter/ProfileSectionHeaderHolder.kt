/*
 * View holder for a profile menu section title: it wraps the inflated view in its generated
 * binding for the header model.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemProfileMainSectionHeaderBinding

class ProfileSectionHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProfileMainSectionHeaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProfileMainSectionHeaderBinding = ListItemProfileMainSectionHeaderBinding.bind(view)
}
