/*
 * An Epoxy controller that rebuilds the list whenever order is set or the header's switch selects
 * a different tab. With no order it builds nothing. The selected tab lives here rather than in the
 * order, so setting a new order keeps the current tab.
 */
package co.jalrovex.tokyo.cart_core.ui.orderdetails.adapter

import co.jalrovex.tokyo.cart_core.presentation.models.OrderDetailsModel
import co.jalrovex.tokyo.resources.ui.adapter.TitleDescriptionEpoxyModel_

import com.airbnb.epoxy.EpoxyController

/**
 * The order's header with the tab switch, then its detail rows (tab 0) or its products (tab 1).
 */
class OrderDetailsController : EpoxyController() {

    companion object {
        /**
         * These indexes must match the order of the tab labels set in OrderDetailsHeaderHolder.
         */
        const val TAB_DETAILS = 0
        const val TAB_PRODUCTS = 1
    }

    var order: OrderDetailsModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var selectedTabIndex: Int = TAB_DETAILS
        private set

    override fun buildModels() {
        // A null order produces an empty list.
        val order = order ?: return

        OrderDetailsHeaderEpoxyModel_()
            .id("header")
            .order(order)
            .selectedTabIndex(selectedTabIndex)
            .tabListener { index: Int ->
                if (index != selectedTabIndex) {
                    // Rebuilds only on a real change, so tapping the tab that is already selected
                    // does nothing.
                    selectedTabIndex = index
                    requestModelBuild()
                }
            }
            .addTo(this)

        // Any index other than TAB_DETAILS shows the products.
        when (selectedTabIndex) {
            // Detail rows are keyed by position and products by id. For example, the third detail
            // row gets the id detail/2.
            TAB_DETAILS -> order.details.forEachIndexed { index, row ->
                TitleDescriptionEpoxyModel_()
                    .id("detail", index.toLong())
                    .title(row.title)
                    .description(row.description)
                    .addTo(this)
            }
            else -> order.products.forEach { product ->
                OrderDetailsProductEpoxyModel_()
                    .id("product", product.id)
                    .product(product)
                    .addTo(this)
            }
        }
    }
}
