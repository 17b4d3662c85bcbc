/*
 * Epoxy holder whose binding over the item view is a ListItemBottomSheetTitleBinding.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemBottomSheetTitleBinding

class BottomSheetTitleHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemBottomSheetTitleBinding>(parent) {
    /**
     * Builds the binding with bind, which throws if a required child is missing.
     */
    override fun bindingFactory(view: View): ListItemBottomSheetTitleBinding = ListItemBottomSheetTitleBinding.bind(view)
}
