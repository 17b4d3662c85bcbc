/*
 * A view holder for the order details header. Its binding also fills the section switch with two
 * tab labels, details first and products second.
 */
package co.jalrovex.tokyo.cart_core.ui.orderdetails.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.databinding.ListItemOrderDetailsHeaderBinding

/**
 * The tab switch is set up once, when the binding is created, not on every bind.
 */
class OrderDetailsHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemOrderDetailsHeaderBinding>(parent) {

    /**
     * The switch's tabs follow OrderDetailsDialogFragment's tab indexes: details first, then
     * products.
     */
    override fun bindingFactory(view: View): ListItemOrderDetailsHeaderBinding {
        return ListItemOrderDetailsHeaderBinding.bind(view).apply {
            // The first label must stay at index 0 and the second at index 1, to match TAB_DETAILS
            // and TAB_PRODUCTS in OrderDetailsController.
            sbSection.tabTexts = listOf(
                view.context.getString(R.string.label_order_details_tab_details),
                view.context.getString(R.string.label_order_details_tab_products)
            )
        }
    }
}
