/*
 * View holder for an out-of-stock product row, which turns the inflated view into its generated
 * layout binding.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemProductCardStoplistBinding

class ProductInStopListHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductCardStoplistBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductCardStoplistBinding = ListItemProductCardStoplistBinding.bind(view)
}
