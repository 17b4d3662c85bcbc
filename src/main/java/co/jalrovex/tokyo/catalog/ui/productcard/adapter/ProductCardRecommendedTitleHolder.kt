/*
 * View holder for the recommended-products title row, which turns the inflated view into that
 * layout's generated binding.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductCardRecommendedTitleBinding

class ProductCardRecommendedTitleHolder(parent: ViewParent) :
    BaseEpoxyHolder<ListItemProductCardRecommendedTitleBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductCardRecommendedTitleBinding =
        ListItemProductCardRecommendedTitleBinding.bind(view)
}
