/*
 * Holder for an addition row; bindingFactory turns the row's view into the
 * ListItemCartAdditiveProductBinding that AdditiveProductEpoxyModel reads as holder.binding.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartAdditiveProductBinding

class AdditiveProductViewHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartAdditiveProductBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartAdditiveProductBinding = ListItemCartAdditiveProductBinding.bind(view)
}
