/*
 * View holder for the link-social-networks card on the profile: it wraps the inflated view in its
 * generated binding for that model.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemProfileMainSocialNetworksBinding

class ProfileSocialNetworksHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProfileMainSocialNetworksBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProfileMainSocialNetworksBinding = ListItemProfileMainSocialNetworksBinding.bind(view)
}
