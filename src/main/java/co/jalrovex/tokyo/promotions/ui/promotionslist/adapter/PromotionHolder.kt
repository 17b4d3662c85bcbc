/*
 * Epoxy holder whose bindingFactory wraps a promotion row's item view in ListItemPromotionBinding,
 * the binding that BaseEpoxyHolder exposes to the model.
 */
package co.jalrovex.tokyo.promotions.ui.promotionslist.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.promotions.databinding.ListItemPromotionBinding

class PromotionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPromotionBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPromotionBinding = ListItemPromotionBinding.bind(view)
}
