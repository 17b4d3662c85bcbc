/*
 * Epoxy holder whose binding over the item view is a ListItemEmptyStateCatalogActionBinding.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemEmptyStateCatalogActionBinding

class EmptyStateWithCatalogActionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemEmptyStateCatalogActionBinding>(parent) {
    /**
     * bind throws if btnGoToMenu, ivImage or tvTitle is missing.
     */
    override fun bindingFactory(view: View): ListItemEmptyStateCatalogActionBinding = ListItemEmptyStateCatalogActionBinding.bind(view)
}
