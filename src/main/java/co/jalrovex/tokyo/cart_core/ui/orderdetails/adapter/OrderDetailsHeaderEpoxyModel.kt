/*
 * Binds the order-details header row in Epoxy. It shows the order's status badge and number, and
 * drives a tab switcher from selectedTabIndex and tabListener. When the row is bound against a
 * previous model, it redraws only if the order differs. Unbind detaches the listener, so a
 * recycled view holds no stale callback.
 */
package co.jalrovex.tokyo.cart_core.ui.orderdetails.adapter

import com.airbnb.epoxy.EpoxyModelClass
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsModel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel

@EpoxyModelClass
abstract class OrderDetailsHeaderEpoxyModel: BaseEpoxyModel<OrderDetailsHeaderHolder>(R.layout.list_item_order_details_header) {

    @EpoxyAttribute
    lateinit var order: OrderDetailsModel

    @EpoxyAttribute
    var selectedTabIndex: Int = 0

    /**
     * Kept out of the model's hash, so a fresh lambda alone does not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var tabListener: (Int) -> Unit

    override fun bind(holder: OrderDetailsHeaderHolder) {
        val binding = holder.binding
        binding.tvOrderStatus.apply {
            setText(order.status.status)
            setBackgroundResource(order.status.backgroundDrawable)
            // setTextColor takes a colour value, not a resource id.
            setTextColor(order.status.textColor)
        }
        binding.tvOrderNumber.text = order.number
        binding.sbSection.selectedTabPosition = selectedTabIndex
        binding.sbSection.setTabSelectionListener(tabListener)
    }

    override fun bind(holder: OrderDetailsHeaderHolder, previouslyBoundModel: EpoxyModel<*>) {
        // A full rebind happens only when the order differs; an equal order leaves the view
        // untouched, including tab position and listener.
        if (order != (previouslyBoundModel as OrderDetailsHeaderEpoxyModel).order) {
            super.bind(holder, previouslyBoundModel)
        }
    }

    override fun unbind(holder: OrderDetailsHeaderHolder) {
        // Clears the callback so the recycled switcher cannot call a listener from an old model.
        holder.binding.sbSection.setTabSelectionListener(null)
    }

    override fun createNewHolder(parent: ViewParent): OrderDetailsHeaderHolder {
        return OrderDetailsHeaderHolder(parent)
    }
}
