/*
 * Binds one ProductModel into a product row and routes its cart buttons and row tap to the lambdas
 * it holds. The ProductModel goes to the callbacks as it stood at bind time. Which rows are
 * tappable depends on whether clickListener is set.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.graphics.Paint
import android.view.ViewParent

import androidx.core.view.isVisible

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.resources.resources
import co.jalrovex.tokyo.resources.ui.ProductListQuantityControlView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * A product row: picture, name, prices, bonus points and the cart quantity control, which is
 * expanded while the product is in the cart.
 */
@EpoxyModelClass
abstract class ProductEpoxyModel : BaseEpoxyModel<ProductHolder>(R.layout.list_item_product_card) {

    /**
     * Part of equality, so any change in the product, cart quantity included, rebinds the row.
     */
    @EpoxyAttribute
    lateinit var product: ProductModel

    /**
     * Both cart lambdas take part in equality; the controllers in this document pass the same
     * constructor-held function on every build, so these fields alone never cause a rebind.
     */
    @EpoxyAttribute
    lateinit var increaseClickListener: (ProductModel) -> Unit

    @EpoxyAttribute
    lateinit var decreaseClickListener: (ProductModel) -> Unit

    /**
     * A tap on the row; rows without it are not clickable.
     */
    @EpoxyAttribute
    var clickListener: ((ProductModel) -> Unit)? = null

    override fun bind(holder: ProductHolder) {
        with(holder.binding) {
            tvProductName.text = product.name
            tvCurrentPrice.text = product.price
            tvOldPrice.text = product.oldPrice
            tvOldPrice.isVisible = product.oldPrice != null
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvBonusAmount.text = product.bonusPoints
            tvBonusAmount.isVisible = product.bonusPoints != null

            // Fills and center-crops the image, then rounds its corners with a radius taken from a
            // dimension resource and a margin of 0.
            ivProductImage.setImageVariations(product.image) {
                Picasso.get()
                    .load(it?.url)
                    .fit()
                    .centerCrop()
                    .transform(
                        RoundedCornersTransformation(
                            holder.resources().getDimensionPixelOffset(R.dimen._10dp),
                            0,
                        )
                    )
            }

            // A quantity of 0 keeps the control collapsed with no divider; a quantity of 2 expands
            // it and shows 2.
            viewQuantityDivider.isVisible = product.cartQuantity > 0
            quantityControl.isExpanded = product.cartQuantity > 0
            quantityControl.setQuantity(product.cartQuantity)
            // A fresh listener on each bind captures the current product, so callbacks receive the
            // quantity this row was bound with.
            quantityControl.setQuantityChangeListener(object : ProductListQuantityControlView.QuantityChangeListener {
                override fun onIncreased() {
                    increaseClickListener(product)
                }

                override fun onDecreased() {
                    decreaseClickListener(product)
                }
            })

            // Copied into a local val so the null check smart-casts the mutable property.
            val listener = clickListener
            if (listener != null) {
                root.setOnClickListener { listener(product) }
            } else {
                root.setOnClickListener(null)
                // View.setOnClickListener makes the view clickable even when given null, so
                // clickability is switched off afterwards.
                root.isClickable = false
            }
        }
    }

    /**
     * Drops both listeners so a recycled view holds no lambda or product from its last bind.
     */
    override fun unbind(holder: ProductHolder) {
        holder.binding.root.setOnClickListener(null)
        holder.binding.quantityControl.setQuantityChangeListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProductHolder = ProductHolder(parent)
}
