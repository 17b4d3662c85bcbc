/*
 * Empty cart row: bind wires the button to goToMenuClickListener, which CartController passes as
 * onBack; being DoNotHash, a new lambda alone doesn't rebind the row.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * "The cart is empty" with the way back to the menu.
 */
@EpoxyModelClass
abstract class CartEmptyStateEpoxyModel : BaseEpoxyModel<CartEmptyStateHolder>(R.layout.list_item_cart_empty_state) {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var goToMenuClickListener: () -> Unit

    override fun bind(holder: CartEmptyStateHolder) {
        holder.binding.btnGoToMenu.setOnClickListener { goToMenuClickListener() }
    }

    /**
     * Cleared on unbind so a recycled button can't call a stale callback.
     */
    override fun unbind(holder: CartEmptyStateHolder) {
        holder.binding.btnGoToMenu.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): CartEmptyStateHolder = CartEmptyStateHolder(parent)
}
