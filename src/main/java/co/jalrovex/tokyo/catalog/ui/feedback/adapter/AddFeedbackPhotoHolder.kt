/*
 * Gives rows that use this holder their ListItemFeedbackAddPhotoBinding, which bindingFactory
 * makes from the row's view through the generated bind call.
 */
package co.jalrovex.tokyo.catalog.ui.feedback.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemFeedbackAddPhotoBinding

class AddFeedbackPhotoHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemFeedbackAddPhotoBinding>(parent) {
    override fun bindingFactory(view: View): ListItemFeedbackAddPhotoBinding = ListItemFeedbackAddPhotoBinding.bind(view)
}
