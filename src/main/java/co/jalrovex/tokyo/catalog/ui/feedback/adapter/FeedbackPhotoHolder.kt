/*
 * Gives rows that use this holder their ListItemFeedbackPhotoBinding, which bindingFactory makes
 * from the row's view through the generated bind call.
 */
package co.jalrovex.tokyo.catalog.ui.feedback.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemFeedbackPhotoBinding

class FeedbackPhotoHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemFeedbackPhotoBinding>(parent) {
    override fun bindingFactory(view: View): ListItemFeedbackPhotoBinding = ListItemFeedbackPhotoBinding.bind(view)
}
