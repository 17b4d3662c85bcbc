/*
 * Shows the empty state of a list: a title text and, when imageDrawableRes is not 0, a picture.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * An empty list: a text and an optional picture (0 for none).
 */
@EpoxyModelClass
abstract class EmptyStateEpoxyModel : BaseEpoxyModel<EmptyStateHolder>(R.layout.list_item_empty_state) {

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var imageDrawableRes: Int = 0

    override fun bind(holder: EmptyStateHolder) {
        with(holder.binding) {
            tvTitle.text = text
            // With 0 the picture is hidden and its old drawable is left in place. With a resource
            // id it is shown and set, so a recycled view never shows a stale image.
            ivImage.isVisible = imageDrawableRes != 0
            if (imageDrawableRes != 0) ivImage.setImageResource(imageDrawableRes)
        }
    }

    override fun createNewHolder(parent: ViewParent) = EmptyStateHolder(parent)
}
