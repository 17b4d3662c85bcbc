/*
 * Binds one profile menu entry from a ProfileMenuItem. The title comes from the item's string
 * resource, and the arrow icon shows only when withChevron is true. A tap anywhere on the row
 * calls clickListener until unbind clears it.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.ProfileMenuItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ProfileSectionEpoxyModel : BaseEpoxyModel<ProfileSectionHolder>(
    R.layout.list_item_profile_main_section
) {
    @EpoxyAttribute
    lateinit var item: ProfileMenuItem

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: ProfileSectionHolder) {
        holder.binding.tvTitle.text =
            holder.binding.root.context.getString(item.textRes)

        // GONE rather than INVISIBLE, so a row without the arrow reserves no space for it.
        holder.binding.ivArrow.visibility =
            if (item.withChevron) View.VISIBLE else View.GONE

        holder.binding.root.setOnClickListener { clickListener() }
    }

    override fun unbind(holder: ProfileSectionHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProfileSectionHolder {
        return ProfileSectionHolder(parent)
    }
}
