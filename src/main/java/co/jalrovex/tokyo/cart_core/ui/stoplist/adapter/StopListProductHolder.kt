/*
 * A view holder for one stop-list product row; it only binds the row layout, with no setup of its
 * own.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart_core.databinding.ListItemStopListProductBinding

class StopListProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemStopListProductBinding>(parent) {
    override fun bindingFactory(view: View): ListItemStopListProductBinding = ListItemStopListProductBinding.bind(view)
}
