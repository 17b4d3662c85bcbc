/*
 * Epoxy holder whose bindingFactory wraps the item view in ListItemPromotionDetailsBinding, the
 * binding that BaseEpoxyHolder then exposes to the model.
 */
package co.jalrovex.tokyo.promotions.ui.promotion.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.promotions.databinding.ListItemPromotionDetailsBinding

class PromotionDetailsHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPromotionDetailsBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPromotionDetailsBinding =
        ListItemPromotionDetailsBinding.bind(view)
}
