/*
 * Epoxy model for the header card above the social network rows; it writes its single text
 * attribute into the holder's name view and creates its own holder.
 */
package co.jalrovex.tokyo.profile.ui.connectsocial.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The card above the networks saying what linking them brings.
 */
@EpoxyModelClass
abstract class SocialNetworksHeaderEpoxyModel : BaseEpoxyModel<SocialNetworkHeaderHolder>(
    R.layout.list_item_social_network_header
) {
    /**
     * Must be set before bind, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: SocialNetworkHeaderHolder) {
        holder.binding.tvSocialNetworkName.text = text
    }

    override fun createNewHolder(parent: ViewParent) = SocialNetworkHeaderHolder(parent)
}
