/*
 * View holder for a social network row: it wraps the inflated row view in its generated binding,
 * so models reach the row's views through the holder's binding.
 */
package co.jalrovex.tokyo.profile.ui.connectsocial.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemSocialNetworkBinding

class SocialNetworkHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemSocialNetworkBinding>(parent) {
    override fun bindingFactory(view: View): ListItemSocialNetworkBinding = ListItemSocialNetworkBinding.bind(view)
}
