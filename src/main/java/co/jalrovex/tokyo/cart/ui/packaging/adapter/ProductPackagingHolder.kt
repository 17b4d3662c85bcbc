/*
 * Holder for an unpacked product cell; bindingFactory binds the item view to
 * ListItemProductPackagingBinding, the binding that bindDraggableProduct works on.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemProductPackagingBinding

class ProductPackagingHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProductPackagingBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProductPackagingBinding = ListItemProductPackagingBinding.bind(view)
}
