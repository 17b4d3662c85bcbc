/*
 * Turns the orders and the loading-more flag into Epoxy models: for each order an info card, then
 * a carousel of its product pictures when it has any, and a page loader at the end while more is
 * loading. setOrders stores both values and requests a rebuild, and buildModels reads them.
 */
package co.jalrovex.tokyo.cart.ui.orderhistory.adapter

import co.jalrovex.tokyo.cart.presentation.models.OrderModel
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController

/**
 * One card per order (number, status, date, address, payment, "repeat") followed by its products,
 * and a loader while the next page comes.
 */
class OrderHistoryController(
    private val onOrderClicked: (OrderModel) -> Unit,
    private val onRepeatOrderClicked: (OrderModel) -> Unit
) : EpoxyController() {

    private var orders: List<OrderModel> = emptyList()
    private var isLoadingMore = false

    fun setOrders(orders: List<OrderModel>, isLoadingMore: Boolean) {
        this.orders = orders
        this.isLoadingMore = isLoadingMore
        requestModelBuild()
    }

    /**
     * Ids are built from rawOrderNumber, so Epoxy can match each card and carousel with its
     * previous build and rebind only what changed.
     */
    override fun buildModels() {
        orders.forEach { order ->
            OrderInfoEpoxyModel_()
                .id("order", order.rawOrderNumber)
                .order(order)
                .addToCartClickListener(onRepeatOrderClicked)
                .onBind { _, holder, _ -> holder.binding.root.setOnClickListener { onOrderClicked(order) } }
                .addTo(this)
            // Orders without products get only the card, no carousel.
            if (order.products.isNotEmpty()) {
                CarouselModel_()
                    .id("order_products", order.rawOrderNumber)
                    .models(
                        order.products.map { product ->
                            OrderHistoryProductEpoxyModel_()
                                .id("order_product", "${order.rawOrderNumber}_${product.id}")
                                .product(product)
                        }
                    )
                    .addTo(this)
            }
        }
        // The loader goes last, after every order.
        if (isLoadingMore) {
            PageProgressEpoxyModel_()
                .id("page_progress")
                .addTo(this)
        }
    }
}
