/*
 * Epoxy model for the header that expands or collapses a product's ingredients. The open flag
 * picks both the label and the arrow icon, and every tap is forwarded to clickListener.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ProductCardIngredientsHeaderEpoxyModel : BaseEpoxyModel<ProductCardIngredientsHeaderHolder>(
    R.layout.list_item_product_card_ingredients_header) {

    @EpoxyAttribute
    var open: Boolean = false
    @EpoxyAttribute(DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: ProductCardIngredientsHeaderHolder) = with(holder.binding) {
        // For example, open = true shows the hide label with an up arrow, and open = false shows
        // the show label with a down arrow.
        if (open) {
            tvTitle.setText(R.string.label_product_card_ingredients_hide)
            ivIcon.setImageResource(R.drawable.ic_arrow_up)
        } else {
            tvTitle.setText(R.string.label_product_card_ingredients_show)
            ivIcon.setImageResource(R.drawable.ic_arrow_down)
        }
        // There is no unbind override, so this listener stays on the view until the next bind
        // replaces it.
        root.setOnClickListener { clickListener() }
    }

    override fun createNewHolder(parent: ViewParent) = ProductCardIngredientsHeaderHolder(parent)
}
