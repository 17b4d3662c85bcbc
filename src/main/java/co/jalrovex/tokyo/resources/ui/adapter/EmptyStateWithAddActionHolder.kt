/*
 * Epoxy holder whose binding over the item view is a ListItemEmptyStateAddActionBinding.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemEmptyStateAddActionBinding

class EmptyStateWithAddActionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemEmptyStateAddActionBinding>(parent) {
    /**
     * bind throws if btnAdd or tvTitle is missing from the item view.
     */
    override fun bindingFactory(view: View): ListItemEmptyStateAddActionBinding = ListItemEmptyStateAddActionBinding.bind(view)
}
