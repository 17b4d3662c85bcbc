/*
 * Epoxy model for one product picture in an order history carousel: bind sets the image from
 * product.image and uses the product name as its content description, so screen readers announce
 * the product. product is lateinit and must be set before bind, or reading it throws.
 */
package co.jalrovex.tokyo.cart.ui.orderhistory.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart_core.presentation.models.OrderProductModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A product picture in an order card's row of products.
 */
@EpoxyModelClass
abstract class OrderHistoryProductEpoxyModel : BaseEpoxyModel<OrderHistoryProductHolder>(
    R.layout.list_item_order_history_product
) {

    @EpoxyAttribute
    lateinit var product: OrderProductModel

    override fun bind(holder: OrderHistoryProductHolder) {
        holder.binding.ivImage.contentDescription = product.name
        holder.binding.ivImage.setImageVariations(product.image)
    }

    override fun createNewHolder(parent: ViewParent): OrderHistoryProductHolder = OrderHistoryProductHolder(parent)
}
