/*
 * Every callback receives the product of this bind, and canBeChanged drives both the swipe and the
 * stepper's container. Only product takes part in Epoxy's diff; the DoNotHash lambdas don't, so a
 * new lambda alone doesn't rebind the row.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.graphics.Paint
import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.CartProductModel
import co.jalrovex.tokyo.cart.ui.showDishLabels
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A cart row: image, name, price (struck-out old price when discounted), bonus points and the
 * stepper. Swiping the row to the left reveals Delete; a tap opens the product card. Rows the user
 * can't change (gifts) have neither stepper nor swipe.
 */
@EpoxyModelClass
abstract class CartProductEpoxyModel : BaseEpoxyModel<CartProductHolder>(R.layout.list_item_cart_product) {

    @EpoxyAttribute
    lateinit var product: CartProductModel

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var increaseClickListener: (CartProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var decreaseClickListener: (CartProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var productClickListener: (CartProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var deleteClickListener: (CartProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var additionalProductClickListener: (CartProductModel) -> Unit

    override fun bind(holder: CartProductHolder) = with(holder.binding) {
        // Closes any swipe left open on a recycled view before showing this product.
        root.close(false)
        root.isEnabledSwipe = product.canBeChanged

        tvName.text = product.name
        tvCurrentPrice.text = product.price
        tvOldPrice.isVisible = product.oldPrice != null
        tvOldPrice.text = product.oldPrice
        // The OR keeps the strike-through set on every bind without adding it twice.
        tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvBonusAmount.isVisible = product.bonusPoints != null
        tvBonusAmount.text = product.bonusPoints
        ivImage.setImageVariations(product.image)
        containerLabels.showDishLabels(product.labelModels)

        containerCartItem.setOnClickListener { productClickListener(product) }
        btnDelete.setOnClickListener {
            // The row closes before the delete callback runs.
            root.close()
            deleteClickListener(product)
        }

        btnAddProduct.isVisible = product.additionalProductModel != null
        btnAddProduct.text = product.additionalProductModel?.buttonText
        // The listener stays set when the button is hidden; it can only be reached when
        // additionalProductModel is present.
        btnAddProduct.setOnClickListener { additionalProductClickListener(product) }

        containerControls.isVisible = product.canBeChanged
        quantityControl.setValueChangeListener(null)
        quantityControl.setQuantity(product.quantity)
        // 3 to 4 calls increaseClickListener and 3 to 2 calls decreaseClickListener; the listener
        // is cleared around setQuantity so that it holds this product.
        quantityControl.setValueChangeListener { newQuantity ->
            if (newQuantity > product.quantity) increaseClickListener(product) else decreaseClickListener(product)
        }
    }

    /**
     * Recycled rows drop every callback that holds this product.
     */
    override fun unbind(holder: CartProductHolder) = with(holder.binding) {
        containerCartItem.setOnClickListener(null)
        btnDelete.setOnClickListener(null)
        btnAddProduct.setOnClickListener(null)
        quantityControl.setValueChangeListener(null)
    }

    override fun createNewHolder(parent: ViewParent): CartProductHolder = CartProductHolder(parent)
}
