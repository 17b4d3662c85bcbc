/*
 * Renders a promo product card. Bind copies the name, current price, old price and time left from
 * product and loads its image. Card taps go to clickListener, and the quantity control's increase
 * and decrease events go to their own listeners with the same product. Unbind clears the card and
 * quantity listeners, and all four lateinit fields must be set before bind.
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
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * Product item (how shown in promo)
 */
abstract class PromoProductEpoxyModel : BaseEpoxyModel<PromoProductHolder>(R.layout.list_item_promo_product_card) {

    lateinit var product: ProductModel
    lateinit var clickListener: (ProductModel) -> Unit
    lateinit var increaseClickListener: (ProductModel) -> Unit
    lateinit var decreaseClickListener: (ProductModel) -> Unit

    override fun bind(holder: PromoProductHolder) {
        with(holder.binding) {
            root.setOnClickListener {
                clickListener.invoke(product)
            }

            tvProductName.text = product.name
            tvCurrentPrice.text = product.price
            tvOldPrice.text = product.oldPrice
            // OR-ing in the strike-through flag keeps the view's other paint flags and marks the
            // old price as struck through.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            tvTimer.text = product.timeLeft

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

            // A cart quantity of zero or less hides the divider and collapses the control. For
            // example, a quantity of 2 shows the divider, expands the control and displays 2.
            viewQuantityDivider.isVisible = product.cartQuantity > 0
            quantityControl.isExpanded = product.cartQuantity > 0
            quantityControl.setQuantity(product.cartQuantity)
            // A fresh listener is attached on each bind, replacing the one from the previous
            // binding.
            quantityControl.setQuantityChangeListener(object : ProductListQuantityControlView.QuantityChangeListener {
                override fun onIncreased() {
                    increaseClickListener(product)
                }

                override fun onDecreased() {
                    decreaseClickListener(product)
                }
            })
        }
    }

    /**
     * Clearing both listeners stops a recycled view from calling back with this model's product.
     */
    override fun unbind(holder: PromoProductHolder) {
        holder.binding.root.setOnClickListener(null)
        holder.binding.quantityControl.setQuantityChangeListener(null)
    }

    override fun createNewHolder(parent: ViewParent): PromoProductHolder {
        return PromoProductHolder(parent)
    }

}
