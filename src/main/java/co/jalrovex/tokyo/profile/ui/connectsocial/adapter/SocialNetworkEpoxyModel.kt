/*
 * Renders one social network row in an Epoxy list. bind fills the icon, connection state and name
 * from model, wires a row click that reports model.type, and sets whether the row is enabled.
 * unbind clears the click listener so a recycled view keeps no stale lambda.
 */
package co.jalrovex.tokyo.profile.ui.connectsocial.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.SocialNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
internal abstract class SocialNetworkEpoxyModel : BaseEpoxyModel<SocialNetworkHolder>(R.layout.list_item_social_network) {

    @EpoxyAttribute
    lateinit var model: SocialNetworkModel
    /**
     * Left out of Epoxy's equality check, so a new lambda instance alone does not make Epoxy
     * rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: (SocialNetworkType) -> Unit

    override fun bind(holder: SocialNetworkHolder) = holder.binding.run {
        ivSocialNetworkIcon.setImageResource(model.icon)
        tvConnectionState.text = model.state
        tvSocialNetworkName.text = model.name
        root.setOnClickListener {
            clickListener.invoke(model.type)
        }
        // A disabled root receives no clicks, so clickListener is not called.
        root.isEnabled = model.enabled
    }

    override fun unbind(holder: SocialNetworkHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = SocialNetworkHolder(parent)
}
