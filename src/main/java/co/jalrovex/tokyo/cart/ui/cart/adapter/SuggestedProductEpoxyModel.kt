/*
 * Binds one recommended product card, with cartQuantity deciding which of the two price blocks
 * shows. Every tap is passed on with the bound product. The number in the stepper comes only from
 * product.cartQuantity, so it changes only on the next bind with updated data.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.graphics.Paint
import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.SuggestedProductModel
import co.jalrovex.tokyo.cart.ui.showDishLabels
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A recommended product card. Not in the cart yet, its price is the button that adds one; once in
 * the cart, the price moves up and the stepper shows how many.
 */
@EpoxyModelClass
abstract class SuggestedProductEpoxyModel : BaseEpoxyModel<SuggestedProductHolder>(R.layout.list_item_suggested_product) {

    @EpoxyAttribute
    lateinit var product: SuggestedProductModel

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: (SuggestedProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var increaseClickListener: (SuggestedProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var decreaseClickListener: (SuggestedProductModel) -> Unit

    override fun bind(holder: SuggestedProductHolder) = with(holder.binding) {
        // cartQuantity 0 shows containerPriceUnselected; any positive count shows
        // containerPriceSelected.
        val inCart = product.cartQuantity > 0

        tvProductName.text = product.name
        tvBonuses.text = product.bonusPoints
        tvBonuses.isVisible = product.bonusPoints.isNotBlank()
        ivProductImage.setImageVariations(product.image)
        containerLabels.showDishLabels(product.labelModels)

        containerPriceUnselected.isVisible = !inCart
        containerPriceSelected.isVisible = inCart
        tvPriceUnselected.text = product.price
        tvPriceSelected.text = product.price
        // Both price blocks get the same old price, so switching state needs no extra bind step.
        listOf(tvOldPriceUnselected, tvOldPriceSelected).forEach {
            it.text = product.oldPrice
            it.isVisible = product.oldPrice != null
            it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // The stepper only displays this number and reports taps; it never changes the count
        // itself.
        quantityControl.setQuantity(product.cartQuantity)
        quantityControl.setOnIncreaseClickListener { increaseClickListener(product) }
        quantityControl.setOnDecreaseClickListener { decreaseClickListener(product) }

        // Calls the same increaseClickListener as the stepper's +, so both routes ask the cart for
        // one more.
        containerPriceUnselected.setOnClickListener { increaseClickListener(product) }
        containerProduct.setOnClickListener { clickListener(product) }
    }

    /**
     * Recycled cards drop every callback bound to this product.
     */
    override fun unbind(holder: SuggestedProductHolder) = with(holder.binding) {
        quantityControl.setOnIncreaseClickListener(null)
        quantityControl.setOnDecreaseClickListener(null)
        containerPriceUnselected.setOnClickListener(null)
        containerProduct.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): SuggestedProductHolder = SuggestedProductHolder(parent)
}
