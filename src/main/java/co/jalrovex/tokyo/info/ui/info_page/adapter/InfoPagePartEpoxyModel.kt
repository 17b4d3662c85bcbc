/*
 * Epoxy list item that shows one info page section using list_item_info_page_part. Epoxy generates
 * the concrete subclass from the annotations, and bind copies the section's title and description
 * into the holder's views.
 */
package co.jalrovex.tokyo.info.ui.info_page.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.info.R
import co.jalrovex.tokyo.info.presentation.models.InfoPagePartModel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
internal abstract class InfoPagePartEpoxyModel: BaseEpoxyModel<BonusHolder>(R.layout.list_item_info_page_part) {

    /**
     * This must be set before binding, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var part: InfoPagePartModel

    override fun createNewHolder(parent: ViewParent) = BonusHolder(parent)

    override fun bind(holder: BonusHolder) {
        with(holder.binding) {
            tvTitle.text = part.title
            // A null or empty title hides the view, so no blank heading takes up space.
            tvTitle.visibility = if (part.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvSubtitle.text = part.description
        }
    }
}
