/*
 * Epoxy row for the logout button: bind forwards taps to clickListener, which must be set before
 * binding, and unbind removes the handler.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ProfileLogoutButtonEpoxyModel : BaseEpoxyModel<ProfileLogoutButtonHolder>(
    R.layout.list_item_logout_button
) {
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: ProfileLogoutButtonHolder) {
        holder.binding.btnLogout.setOnClickListener { clickListener() }
    }

    /**
     * Clearing the listener keeps a recycled view from firing this model's callback after the row
     * is reused.
     */
    override fun unbind(holder: ProfileLogoutButtonHolder) {
        holder.binding.btnLogout.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProfileLogoutButtonHolder {
        return ProfileLogoutButtonHolder(parent)
    }
}
