/*
 * Shows one cart discount row with its name and value, and optionally paints both texts through
 * applyGradientColor when the model's gradientColor flag is set.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel
import co.jalrovex.tokyo.resources.applyGradientColor
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DiscountEpoxyModel : BaseEpoxyModel<DiscountHolder>(R.layout.list_item_cart_discount) {

    @EpoxyAttribute lateinit var discount: DiscountModel

    override fun bind(holder: DiscountHolder) = with(holder.binding) {
        tvDiscountTitle.text = discount.discountName
        tvDiscount.text = discount.discountValue
        if (discount.gradientColor) {
            tvDiscountTitle.applyGradientColor()
            tvDiscount.applyGradientColor()
        } else {
            // Resetting the shader removes one left on the text paint by an earlier bind of this
            // recycled holder. Without this, a plain discount could inherit another row's
            // painting.
            tvDiscountTitle.paint.shader = null
            tvDiscount.paint.shader = null
        }
    }

    override fun createNewHolder(parent: ViewParent): DiscountHolder = DiscountHolder(parent)

}
