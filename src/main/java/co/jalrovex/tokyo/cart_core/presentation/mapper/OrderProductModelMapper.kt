/*
 * Maps an order history product to its display model. Prices are formatted as roubles, the
 * quantity goes through a string resource, and the product's id, name and primary image are copied
 * as they are.
 */
package co.jalrovex.tokyo.cart_core.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryProductEntity
import co.jalrovex.tokyo.cart_core.presentation.models.OrderProductModel

import javax.inject.Inject

/**
 * It holds nothing but the resource manager, so one injected instance can map any number of items.
 */
class OrderProductModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * The unit price is shown only for more than one unit, where it differs from the total.
     */
    fun map(item: OrderHistoryProductEntity) = OrderProductModel(
        id = item.product.id,
        name = item.product.name,
        totalPrice = item.priceTotal.formatCurrencyToRoubles(),
        itemPrice = item.priceItem.formatCurrencyToRoubles().takeIf { item.quantity > 1 },
        quantity = resourceManager.getString(R.string.label_order_details_quantity, item.quantity),
        image = item.product.primaryImage
    )
}
