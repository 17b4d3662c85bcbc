/*
 * Holder for the additions heading; bindingFactory wraps the row's view in
 * ListItemCartAdditivesTitleBinding so AdditivesTitleEpoxyModel can set the price text.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemCartAdditivesTitleBinding

class AdditivesTitleHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCartAdditivesTitleBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCartAdditivesTitleBinding = ListItemCartAdditivesTitleBinding.bind(view)
}
