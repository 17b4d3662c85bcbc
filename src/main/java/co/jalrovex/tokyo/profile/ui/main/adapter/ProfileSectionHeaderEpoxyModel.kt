/*
 * Epoxy model for the title above a group of profile menu rows; it sets that title from a string
 * resource id.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The title above a group of profile menu rows.
 */
@EpoxyModelClass
abstract class ProfileSectionHeaderEpoxyModel : BaseEpoxyModel<ProfileSectionHeaderHolder>(
    R.layout.list_item_profile_main_section_header
) {
    /**
     * The default 0 is not a valid string resource, and setText(0) would throw, so the controller
     * must set a real id before bind.
     */
    @EpoxyAttribute
    var titleRes: Int = 0

    override fun bind(holder: ProfileSectionHeaderHolder) {
        holder.binding.tvTitle.setText(titleRes)
    }

    override fun createNewHolder(parent: ViewParent): ProfileSectionHeaderHolder {
        return ProfileSectionHeaderHolder(parent)
    }
}
