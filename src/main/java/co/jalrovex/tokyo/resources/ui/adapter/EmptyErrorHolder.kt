/*
 * Epoxy holder whose binding over the item view is a ListItemEmptyErrorBinding.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemEmptyErrorBinding

class EmptyErrorHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemEmptyErrorBinding>(parent) {
    /**
     * bind throws if the item view lacks a required child.
     */
    override fun bindingFactory(view: View): ListItemEmptyErrorBinding = ListItemEmptyErrorBinding.bind(view)
}
