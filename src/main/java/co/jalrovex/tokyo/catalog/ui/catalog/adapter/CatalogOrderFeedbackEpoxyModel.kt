/*
 * Shows one order as a list row with its formatted number, and sends taps back to the caller with
 * the bound order. A tap on the rate button goes to rateOrderClickListener and a tap anywhere else
 * on the row goes to orderClickListener. unbind clears both listeners, so a recycled view keeps no
 * lambda that holds this model's order.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener

import com.airbnb.epoxy.EpoxyAttribute

open class CatalogOrderFeedbackEpoxyModel : BaseEpoxyModel<CatalogOrderFeedbackHolder>(R.layout.list_item_new_order_feedback) {

    @EpoxyAttribute
    lateinit var order: CatalogOrderModel

    @EpoxyAttribute
    lateinit var orderClickListener: (CatalogOrderModel) -> Unit

    @EpoxyAttribute
    lateinit var rateOrderClickListener: (CatalogOrderModel) -> Unit

    override fun bind(holder: CatalogOrderFeedbackHolder) = with(holder.binding) {
        tvOrderNumber.text = order.numberFormatted
        // Only the rate button goes through the double-click guard; the row tap below uses a plain
        // listener.
        btnRateOrder.setPreventDoubleClickListener { rateOrderClickListener(order) }
        root.setOnClickListener { orderClickListener(order) }
    }

    override fun unbind(holder: CatalogOrderFeedbackHolder) = with(holder.binding) {
        root.setOnClickListener(null)
        btnRateOrder.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = CatalogOrderFeedbackHolder(parent)
}
