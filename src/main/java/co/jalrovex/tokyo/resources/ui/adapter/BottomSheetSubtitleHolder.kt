/*
 * Epoxy holder whose binding over the item view is a ListItemBottomSheetSubtitleBinding.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemBottomSheetSubtitleBinding

class BottomSheetSubtitleHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemBottomSheetSubtitleBinding>(parent) {
    /**
     * Builds the binding with bind, which throws if a required child is missing.
     */
    override fun bindingFactory(view: View): ListItemBottomSheetSubtitleBinding = ListItemBottomSheetSubtitleBinding.bind(view)
}
