/*
 * Renders one text row: bind copies the model's title into the holder's tvTitle view.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class BottomSheetTitleEpoxyModel :
    BaseEpoxyModel<BottomSheetTitleHolder>(R.layout.list_item_bottom_sheet_title) {

    /**
     * lateinit, so bind throws if the model is built without a title being set.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: BottomSheetTitleHolder) {
        with(holder.binding) {
            tvTitle.text = title
        }
    }

    override fun createNewHolder(parent: ViewParent) = BottomSheetTitleHolder(parent)

}
