/*
 * View holder for a promo product row, which turns the inflated view into its generated layout
 * binding.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemPromoProductCardBinding

class PromoProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPromoProductCardBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPromoProductCardBinding = ListItemPromoProductCardBinding.bind(view)
}
