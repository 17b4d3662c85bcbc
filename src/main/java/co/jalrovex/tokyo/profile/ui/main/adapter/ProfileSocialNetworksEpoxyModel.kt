/*
 * Epoxy row that shows the given text with a whole-row click handler, set in bind and removed in
 * unbind. Both text and clickListener are lateinit and must be assigned before the model is bound.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ProfileSocialNetworksEpoxyModel : BaseEpoxyModel<ProfileSocialNetworksHolder>(
    R.layout.list_item_profile_main_social_networks
) {
    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: ProfileSocialNetworksHolder) {
        holder.binding.tvText.setText(text)
        holder.binding.root.setOnClickListener { clickListener() }
    }

    /**
     * Only the listener is reset here; the text is overwritten on the next bind anyway.
     */
    override fun unbind(holder: ProfileSocialNetworksHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProfileSocialNetworksHolder {
        return ProfileSocialNetworksHolder(parent)
    }
}
