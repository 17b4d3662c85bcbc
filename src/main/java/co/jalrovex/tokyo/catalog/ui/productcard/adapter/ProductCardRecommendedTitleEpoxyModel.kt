/*
 * A static row with no attributes, so successive builds produce equal models and Epoxy never needs
 * to bind it again.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyModelClass

/**
 * The title over the products recommended with this one.
 */
@EpoxyModelClass
abstract class ProductCardRecommendedTitleEpoxyModel :
    BaseEpoxyModel<ProductCardRecommendedTitleHolder>(R.layout.list_item_product_card_recommended_title) {

    override fun createNewHolder(parent: ViewParent): ProductCardRecommendedTitleHolder =
        ProductCardRecommendedTitleHolder(parent)
}
