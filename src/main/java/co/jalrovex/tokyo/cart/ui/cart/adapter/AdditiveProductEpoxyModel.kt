/*
 * Binds one cart addition: name, price, the free-units note shown only when maxFreeQuantity is
 * positive, and a stepper capped at AdditiveProductEntity.MAX_AMOUNT. A stepper change becomes
 * exactly one increase or decrease callback carrying the bound item.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.AdditiveCartProductModel
import co.jalrovex.tokyo.cart_core.domain.entities.AdditiveProductEntity
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * An addition (sauce, ginger ...) with its stepper; the first units of some are free.
 */
@EpoxyModelClass
abstract class AdditiveProductEpoxyModel : BaseEpoxyModel<AdditiveProductViewHolder>(
    R.layout.list_item_cart_additive_product
) {

    @EpoxyAttribute
    lateinit var item: AdditiveCartProductModel

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var increaseClickListener: (AdditiveCartProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var decreaseClickListener: (AdditiveCartProductModel) -> Unit

    override fun bind(holder: AdditiveProductViewHolder) = with(holder.binding) {
        tvName.text = item.name
        tvPrice.text = item.price
        tvFreeProductQuantity.isVisible = item.maxFreeQuantity > 0
        tvFreeProductQuantity.text = root.context.getString(
            R.string.label_cart_additive_free_quantity,
            item.maxFreeQuantity
        )
        ivImage.setImageVariations(item.image)
        containerLabels.isVisible = false

        // The listener is cleared while the bounds and quantity are set, then set again so it
        // captures this bind's item.
        quantityControl.setValueChangeListener(null)
        quantityControl.setMaxValue(AdditiveProductEntity.MAX_AMOUNT)
        quantityControl.setQuantity(item.quantity)
        // The direction comes from comparing with the bound quantity: 2 to 3 calls
        // increaseClickListener, 2 to 1 calls decreaseClickListener.
        quantityControl.setValueChangeListener { newQuantity ->
            if (newQuantity > item.quantity) increaseClickListener(item) else decreaseClickListener(item)
        }
    }

    /**
     * Cleared so a recycled row can't report for this item.
     */
    override fun unbind(holder: AdditiveProductViewHolder) {
        holder.binding.quantityControl.setValueChangeListener(null)
    }
}
