/*
 * A one-field Epoxy row whose text is the composition string. Because the string is an attribute,
 * a different composition makes Epoxy bind the row again.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A product's composition, shown while the ingredients header is open.
 */
@EpoxyModelClass
abstract class ProductCardIngredientsEpoxyModel :
    BaseEpoxyModel<ProductCardIngredientsHolder>(R.layout.list_item_product_card_ingredients) {

    @EpoxyAttribute
    lateinit var ingredients: String

    /**
     * Sets the text on every bind and keeps no other state.
     */
    override fun bind(holder: ProductCardIngredientsHolder) {
        holder.binding.tvIngredients.text = ingredients
    }

    override fun createNewHolder(parent: ViewParent): ProductCardIngredientsHolder = ProductCardIngredientsHolder(parent)
}
