/*
 * Fills one product card from its TokinderProductModel on every bind, through
 * TokinderProductHolder's binding. Every view reads the lateinit product attribute, so it must be
 * set before the model is bound; TokinderController sets it for each card.
 */
package co.jalrovex.tokyo.catalog.ui.tokinder.adapter

import android.view.ViewParent

import androidx.core.view.isVisible

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.TokinderProductModel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

/**
 * One Tokinder card: the product's picture, name, description and price. The overlay darkens the
 * cards under the top one.
 */
@EpoxyModelClass
abstract class TokinderProductEpoxyModel :
    BaseEpoxyModel<TokinderProductHolder>(R.layout.list_item_tokinder_product) {

    @EpoxyAttribute
    lateinit var product: TokinderProductModel

    override fun bind(holder: TokinderProductHolder) {
        with(holder.binding) {
            tvName.text = product.name
            tvDescription.text = product.description
            tvPrice.text = product.price
            tvBonusAmount.text = product.bonusPoints
            // The bonus line shows only when bonusPoints is present. Its text is set first either
            // way, so a recycled view never keeps another product's amount.
            tvBonusAmount.isVisible = product.bonusPoints != null
            tvPromoLabel.isVisible = product.isPromotion
            // Picasso loads the image variant that setImageVariations picks, fitted and
            // centre-cropped to the image view.
            ivImage.setImageVariations(product.image) { variant ->
                Picasso.get().load(variant?.url).fit().centerCrop()
            }
        }
    }

    override fun createNewHolder(parent: ViewParent): TokinderProductHolder = TokinderProductHolder(parent)
}
