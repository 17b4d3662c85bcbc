/*
 * Shows a bottom sheet's subtitle text. bind copies subtitle into tvSubtitle, and createNewHolder
 * supplies the holder whose binding holds that view.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The grey line under a bottom sheet's title.
 */
@EpoxyModelClass
abstract class BottomSheetSubtitleEpoxyModel :
    BaseEpoxyModel<BottomSheetSubtitleHolder>(R.layout.list_item_bottom_sheet_subtitle) {

    /**
     * As a hashed attribute, a changed subtitle makes Epoxy treat the model as changed and bind it
     * again.
     */
    @EpoxyAttribute
    var subtitle: CharSequence = ""

    override fun bind(holder: BottomSheetSubtitleHolder) {
        holder.binding.tvSubtitle.text = subtitle
    }

    override fun createNewHolder(parent: ViewParent) = BottomSheetSubtitleHolder(parent)
}
