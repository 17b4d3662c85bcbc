/*
 * Epoxy holder whose binding over the item view is a ListItemEmptyStateBinding.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemEmptyStateBinding

class EmptyStateHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemEmptyStateBinding>(parent) {
    /**
     * bind throws if ivImage or tvTitle is missing.
     */
    override fun bindingFactory(view: View): ListItemEmptyStateBinding = ListItemEmptyStateBinding.bind(view)
}
