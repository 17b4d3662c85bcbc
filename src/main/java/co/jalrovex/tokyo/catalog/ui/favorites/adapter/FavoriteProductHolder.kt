/*
 * Gives rows that use this holder their ListItemProductCardFavoriteBinding, which bindingFactory
 * makes from the row's view through the generated bind call.
 */
package co.jalrovex.tokyo.catalog.ui.favorites.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductCardFavoriteBinding

class FavoriteProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductCardFavoriteBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductCardFavoriteBinding = ListItemProductCardFavoriteBinding.bind(view)
}
