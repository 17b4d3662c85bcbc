/*
 * Binds one ProductDetailsModel into the card's header layout in a single pass. It shows or hides
 * optional parts by null or blank checks and forwards the heart tap to the lambda supplied by the
 * controller. Unbind detaches that tap so a recycled view calls no stale lambda.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import android.graphics.Paint
import android.view.ViewParent

import androidx.core.view.isVisible

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

/**
 * The top of the product card: picture, name, prices, bonus points, the favorite heart,
 * description and, for food, the energy values per 100 g. The ingredients come in their own rows
 * below.
 */
@EpoxyModelClass
abstract class ProductCardHeaderEpoxyModel :
    BaseEpoxyModel<ProductCardHeaderHolder>(R.layout.list_item_product_card_header) {

    /**
     * Part of the model's equality, so a changed product makes Epoxy bind the header again.
     */
    @EpoxyAttribute
    lateinit var product: ProductDetailsModel

    /**
     * DoNotHash leaves the lambda out of equality, so a new lambda instance on a rebuild does not
     * force a rebind.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var favoriteClickListener: () -> Unit

    override fun bind(holder: ProductCardHeaderHolder) {
        with(holder.binding) {
            // The image view picks a variant and this lambda turns it into a Picasso request that
            // fills and center-crops the view.
            ivProductImage.setImageVariations(product.image) { variant ->
                Picasso.get().load(variant?.url).fit().centerCrop()
            }
            tvProductName.text = product.name
            tvProductDescription.text = product.description
            // Null or blank descriptions hide the text view instead of leaving an empty gap.
            tvProductDescription.isVisible = !product.description.isNullOrBlank()
            tvCurrentPrice.text = product.price
            tvOldPrice.text = product.oldPrice
            tvOldPrice.isVisible = product.oldPrice != null
            // OR keeps the view's other paint flags, and setting the strike flag again on a rebind
            // changes nothing.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvPromoLabel.isVisible = product.hasDiscount
            tvBonusAmount.text = product.bonusPoints
            tvBonusAmount.isVisible = product.bonusPoints != null

            // Selected state and icon both come from isInFavorites, so they cannot disagree after
            // a bind.
            btnFavorite.isSelected = product.isInFavorites
            btnFavorite.setImageResource(
                if (product.isInFavorites) R.drawable.ic_favorite_heart_selected else R.drawable.ic_favorite_heart
            )
            btnFavorite.setOnClickListener { favoriteClickListener() }

            // Only the group's visibility depends on showEnergyValues; the values below are filled
            // in either way.
            groupEnergyValues.isVisible = product.showEnergyValues
            // Formats measure and unit through a string resource, e.g. a measure of 100 with a
            // unit of "g".
            tvWeightValue.text = root.context.getString(
                R.string.label_product_card_measure,
                product.measure,
                product.measureUnit
            )
            tvEnergyValue.text = product.energy
            tvProteinsValue.text = product.proteins
            tvFatsValue.text = product.fats
            tvCarbohydratesValue.text = product.carbohydrates

            // The ingredients have rows of their own (ProductCardController).
            groupIngredienst.isVisible = false
        }
    }

    /**
     * Clears the heart's listener so a recycled view cannot call the previous product's lambda.
     */
    override fun unbind(holder: ProductCardHeaderHolder) {
        holder.binding.btnFavorite.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProductCardHeaderHolder = ProductCardHeaderHolder(parent)
}
