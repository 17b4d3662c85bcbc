/*
 * Fills an order-history card from one OrderModel and wires its add-to-cart button to a callback
 * that receives that order; unbind detaches the listener so a recycled view holds no stale click
 * handler.
 */
package co.jalrovex.tokyo.cart.ui.orderhistory.adapter

import android.view.View
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.OrderModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class OrderInfoEpoxyModel : BaseEpoxyModel<OrderInfoHolder>(
  R.layout.list_item_order_history_info
) {
  @EpoxyAttribute
  lateinit var order: OrderModel
  @EpoxyAttribute
  lateinit var addToCartClickListener: (order: OrderModel) -> Unit

  override fun bind(holder: OrderInfoHolder) {
    with(holder.binding) {
      tvOrderStatus.apply {
        text = this@OrderInfoEpoxyModel.order.status.status
        setBackgroundResource(this@OrderInfoEpoxyModel.order.status.backgroundDrawable)
        setTextColor(this@OrderInfoEpoxyModel.order.status.textColor)
      }
      tvOrderNumber.text = order.number
      tvCreatedAt.text = order.createdAt
      tvAddress.text = order.addressInfo
      // The address row is hidden when the address is null, empty or whitespace only.
      if (!order.addressInfo.isNullOrBlank()) {
        tvAddress.visible()
      } else {
        tvAddress.gone()
      }
      tvPaymentInfo.text = order.paymentInfo
      // The button shows only for orders whose canBeRepeated flag is true.
      btnAddToCart.visibility = if (order.canBeRepeated) View.VISIBLE else View.GONE
      btnAddToCart.setOnClickListener {
        addToCartClickListener(order)
      }
    }
  }

  /**
   * Clears the click listener, which captured this model's order and callback, before the holder
   * is reused.
   */
  override fun unbind(holder: OrderInfoHolder) {
    holder.binding.btnAddToCart.setOnClickListener(null)
  }
}
