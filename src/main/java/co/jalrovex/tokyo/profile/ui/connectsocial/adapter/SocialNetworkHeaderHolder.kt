/*
 * Epoxy holder for the social networks header row; it gives BaseEpoxyHolder the view binding for
 * that item layout.
 */
package co.jalrovex.tokyo.profile.ui.connectsocial.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemSocialNetworkHeaderBinding

class SocialNetworkHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemSocialNetworkHeaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemSocialNetworkHeaderBinding = ListItemSocialNetworkHeaderBinding.bind(view)
}
